/*
 * Shows a list of debt or lending records and their totals, passed in as JSON through the
 * launching intent's "data" extra, with the screen title from its "title" extra. On each start the
 * JSON is parsed into maplist, a fresh Listview1Adapter is bound to that same list, and _refresh
 * sums the "Income" and "Expense" values into the header totals. Each row shows a record's date,
 * category, amount, linked accounts, lender name, notes and itemised lines, hiding the parts whose
 * keys are absent. Tapping a row's details area opens DetailsActivity with that record
 * re-serialised to JSON. All money text goes through _setTextOf, which uses the currency prefix
 * stored in shared preferences.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DebtsActivity extends Activity
{
	
	private LinearLayout linear5;
	private ListView listview1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private TextView textview2;
	private TextView textview5;
	private TextView textview3;
	private TextView textview6;
	private TextView textview7;
	private TextView textview8;
	
	/**
	 * Holds the record last tapped in a row, written just before it is serialised into the
	 * DetailsActivity intent.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private SharedPreferences sp;
	/**
	 * Index into maplist used by _refresh; it is reset to 0 and advanced once per loop pass, so it
	 * always equals the loop counter.
	 */
	private double n = 0;
	private double income = 0;
	private double expense = 0;
	/**
	 * Raw JSON string as received in the "data" extra, kept alongside the parsed list.
	 */
	private String saved = "";
	/**
	 * Parsed records, each a key/value map such as "Income" or "Expense", "Date", "Category",
	 * "Atype" or "Btype" and "Notes"; replaced on every onStart.
	 */
	private ArrayList<HashMap<String, Object>> maplist = new ArrayList<>();
	/**
	 * Single Calendar shared by all getView calls to turn each row's stored millisecond time into
	 * a Date for formatting.
	 */
	private Calendar cal = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		ADRTLogCatReader.onContext(this ,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.debts);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	ImageView imgback;
	private void initialize(Bundle _savedInstanceState)
	{
		linear5 = findViewById(R.id.linear5);
		listview1 = findViewById(R.id.listview1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		textview2 = findViewById(R.id.textview2);
		textview5 = findViewById(R.id.textview5);
		textview3 = findViewById(R.id.textview3);
		textview6 = findViewById(R.id.textview6);
		textview7 = findViewById(R.id.textview7);
		textview8 = findViewById(R.id.textview8);
		// Private preferences file, read only for the "currency" prefix in _setTextOf.
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		// Makes the list fill from the bottom, so the last records in maplist sit at the bottom of
		// the screen.
		listview1.setStackFromBottom(true);
	}
    
	private void initializeLogic()
	{
		// The same "title" extra later decides the sign of the balance in _refresh.
		setTitle(getIntent().getStringExtra("title"));
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Re-parsed on every start rather than once in onCreate, so the list and totals always
		// match the current intent data when the screen becomes visible again.
		maplist = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		saved = getIntent().getStringExtra("data");
		// The adapter is given maplist itself, so getView reading maplist directly sees the same
		// records as _data.
		listview1.setAdapter(new Listview1Adapter(maplist));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		_refresh();
	}
	
	
	/**
	 * Formats a number to exactly two decimals behind the currency prefix; for example 12.5 with
	 * no stored currency becomes "₨ 12.50", and with a stored prefix "$" it becomes "$12.50".
	 */
	private void _setTextOf(final TextView _tv, final double _double_number)
	{
		if (sp.getString("currency", "").equals("")) {
			_tv.setText("₨ ".concat(new DecimalFormat("0.00").format(_double_number)));
		}
		else {
			// A stored prefix is joined with no space, so any spacing must be part of the saved
			// currency string.
			_tv.setText(sp.getString("currency", "").concat("".concat(new DecimalFormat("0.00").format(_double_number))));
		}
	}
	
	
	/**
	 * Recomputes the income, expense and balance header texts from maplist; for example records
	 * with Income 500 and Expense 200 show 500.00 and 200.00, with a balance of 300.00, or -300.00
	 * when the title is "Lendings".
	 */
	private void _refresh()
	{
		n = 0;
		income = 0;
		expense = 0;
		for (int _repeat30 = 0; _repeat30 < maplist.size(); _repeat30++) {
			if (maplist.get((int)n).containsKey("Income")) {
				// Values go through toString before parsing, so both numbers and numeric strings
				// in the JSON are accepted; a record may carry both keys and then counts toward
				// both totals.
				income += Double.parseDouble(maplist.get((int)n).get("Income").toString());
			}
			if (maplist.get((int)n).containsKey("Expense")) {
				expense += Double.parseDouble(maplist.get((int)n).get("Expense").toString());
			}
			n++;
		}
		_setTextOf(textview5, income);
		_setTextOf(textview6, expense);
		// For lendings the balance is what went out minus what came back; for any other title it
		// is income minus expense.
		if (getIntent().getStringExtra("title").equals("Lendings")) {
			_setTextOf(textview8, expense - income);
		}
		else {
			_setTextOf(textview8, income - expense);
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s)
	{
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	
	
	/**
	 * Binds one record per row using the "bank" layout; it reads fields from the outer maplist and
	 * writes to the outer cal and map.
	 */
	public class Listview1Adapter extends BaseAdapter
	{
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr)
		{
			_data = _arr;
		}
		
		@Override
		public int getCount()
		{
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index)
		{
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index)
		{
			// Row ids are just positions, since records carry no id of their own.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container)
		{
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row is reused as is, which is why every optional field below is
			// explicitly shown or hidden on each bind.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.bank, null);
			}
			
			final TextView text_note = _view.findViewById(R.id.text_note);
			final TextView text_amount = _view.findViewById(R.id.text_amount);
			// Local view that hides the activity's textview6 field; within getView it is the row's
			// date label.
			final TextView textview6 = _view.findViewById(R.id.textview6);
			final TextView transaction = _view.findViewById(R.id.transaction);
			final LinearLayout linear_from = _view.findViewById(R.id.linear_from);
			final LinearLayout linear_to = _view.findViewById(R.id.linear_to);
			final TextView text_from = _view.findViewById(R.id.text_from);
			final TextView text_to = _view.findViewById(R.id.text_to);
			final TextView text_category = _view.findViewById(R.id.text_category);
			final TextView text_lender = _view.findViewById(R.id.text_lender);
			final CardView bankLinearLayout1 = _view.findViewById(R.id.bankLinearLayout1);
			final LinearLayout bankLinearLayout_item = _view.findViewById(R.id.bankLinearLayout_item);
			final LinearLayout bankLinearLayout_note = _view.findViewById(R.id.bankLinearLayout_note);
			final TextView textview9 = _view.findViewById(R.id.textview9);
			final LinearLayout item_details = _view.findViewById(R.id.item_details);
			final LinearLayout linear_investacct = _view.findViewById(R.id.linear_investacct);
			final TextView text_investacct = _view.findViewById(R.id.text_investacct);
			final ImageView bankImageView1 = _view.findViewById(R.id.bankImageView1);
			
			if (maplist.get(_position).containsKey("Date")) {
				// The date is parsed as a double and then cast, because Gson reads untyped JSON
				// numbers as Double; the result is shown in "dd MMM yy" form.
				cal.setTimeInMillis((long)(Double.parseDouble(maplist.get(_position).get("Date").toString())));
				textview6.setText(new SimpleDateFormat("dd MMM yy").format(cal.getTime()));
			}
			else {
				textview6.setText("");
			}
			if (maplist.get(_position).containsKey("Category")) {
				text_category.setText(maplist.get(_position).get("Category").toString());
			}
			else {
				text_category.setText("");
			}
			// Only the presence of a "bill_pic" key matters here; its value is not read.
			if (maplist.get(_position).containsKey("bill_pic")) {
				bankImageView1.setVisibility(View.VISIBLE);
			}
			else {
				bankImageView1.setVisibility(View.GONE);
			}
			// Income rows get their own amount colour, and the label reads "From :" for a "Cash
			// Withdrawal" category, otherwise "To :".
			if (maplist.get(_position).containsKey("Income")) {
				text_amount.setTextColor(0xFF009688);
				if (maplist.get(_position).containsKey("Category")){
                    if (maplist.get(_position).get("Category").toString().equals("Cash Withdrawal")) {
                        textview9.setText("From :");
                    }
                    else {
                        textview9.setText("To :");
					}
				}
				_setTextOf(text_amount, Double.parseDouble(maplist.get(_position).get("Income").toString()));
				// A "Btype" key overrides the label just set and forces it to "From :".
				if (maplist.get(_position).containsKey("Btype")) {
					linear_to.setVisibility(View.VISIBLE);
                    textview9.setText("From :");
					if (maplist.get(_position).get("Btype").toString().equals("Bank Account")){
                        if(maplist.get(_position).containsKey("Bank2")){
                            text_to.setText(maplist.get(_position).get("Bank2").toString());
                        }
                        else{
                            // The account name is looked up under a key made from the first four
                            // characters of the type, so Btype "Bank Account" reads key "Bank"; a
                            // type shorter than four characters makes substring throw.
                            text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0,4)).toString());
                        }
					}
					else {
                        text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0,4)).toString());
					}
				}
				else {
					linear_to.setVisibility(View.GONE);
				}
				if (maplist.get(_position).containsKey("Atype")) {
					linear_from.setVisibility(View.VISIBLE);
					text_from.setText(maplist.get(_position).get(maplist.get(_position).get("Atype").toString().substring(0,4)).toString());

				}
				else {
					linear_from.setVisibility(View.GONE);
				}
			}
			else {
				// Expense rows use the second amount colour, with the label reversed: "To :" for
				// "Cash Deposit", otherwise "From :".
				if (maplist.get(_position).containsKey("Expense")) {
					text_amount.setTextColor(0xFFF44336);
					if (maplist.get(_position).containsKey("Category")){
                        if (maplist.get(_position).get("Category").toString().equals("Cash Deposit")) {
                            textview9.setText("To :");
                        }
                        else {
                            textview9.setText("From :");
						}
					}
					_setTextOf(text_amount, Double.parseDouble(maplist.get(_position).get("Expense").toString()));
					if (maplist.get(_position).containsKey("Atype")) {
						linear_from.setVisibility(View.VISIBLE);
                        // Same four-character key lookup as for the destination account, here
                        // driven by "Atype".
                        text_from.setText(maplist.get(_position).get(maplist.get(_position).get("Atype").toString().substring(0,4)).toString());
					}
					else {
						linear_from.setVisibility(View.GONE);
					}
					if (maplist.get(_position).containsKey("Btype")) {
						linear_to.setVisibility(View.VISIBLE);
						if (maplist.get(_position).get("Btype").toString().equals("Bank Account")){
                            if(maplist.get(_position).containsKey("Bank2")){
                                text_to.setText(maplist.get(_position).get("Bank2").toString());
                            }
                            else{
                                text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0,4)).toString());
                            }
						}
						else {
                            text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0,4)).toString());
						}
					}
					else {
						linear_to.setVisibility(View.GONE);
					}
				}
			}
			// Each remaining optional field is either filled and shown or hidden, so no value left
			// over from a recycled row stays visible.
			if (maplist.get(_position).containsKey("Transaction")) {
				transaction.setVisibility(View.VISIBLE);
				transaction.setText(maplist.get(_position).get("Transaction").toString());
			}
			else {
				transaction.setVisibility(View.GONE);
			}
			if (maplist.get(_position).containsKey("Name")) {
				text_lender.setVisibility(View.VISIBLE);
                text_lender.setText(maplist.get(_position).get("Name").toString());
			}
			else {
				text_lender.setVisibility(View.GONE);
			}
			if (maplist.get(_position).containsKey("invest_account")) {
				linear_investacct.setVisibility(View.VISIBLE);
                text_investacct.setText(maplist.get(_position).get("invest_account").toString());
			}
			else {
				linear_investacct.setVisibility(View.GONE);
			}
			if (maplist.get(_position).containsKey("Notes")) {
				// A note that is present but empty is hidden just like a missing one.
				if (!maplist.get(_position).get("Notes").toString().equals("")) {
					bankLinearLayout_note.setVisibility(View.VISIBLE);
					text_note.setText(maplist.get(_position).get("Notes").toString());
				}
				else {
					bankLinearLayout_note.setVisibility(View.GONE);
				}
			}
			else {
				bankLinearLayout_note.setVisibility(View.GONE);
			}
			
			if (maplist.get(_position).containsKey("Items")) {
                // Items are stored as a nested JSON string inside the record; each entry must have
                // "item", "quantity", "unit", "rate" and "total".
                String items_data = maplist.get(_position).get("Items").toString();
				ArrayList<HashMap<String, Object>> items;
                items = new ArrayList<>();
                items = new Gson().fromJson(items_data, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				if (items.size() > 0) {
					bankLinearLayout_item.setVisibility(View.VISIBLE);
					// keep the header row, replace the item rows
					View tabLayout = bankLinearLayout_item.getChildAt(0);
					// Without clearing, a recycled row would keep the item rows added the last
					// time it was bound and the list would grow.
					bankLinearLayout_item.removeAllViews();
					bankLinearLayout_item.addView(tabLayout);
					for (int n = 0; n < items.size(); n++) {
						final View _view1 = getLayoutInflater().inflate(R.layout.item_details2, null);
						
						final TextView itemdetailsName = _view1.findViewById(R.id.itemdetailsName);
						final TextView itemdetailsRate = _view1.findViewById(R.id.itemdetailsRate);
						final TextView itemdetailsQuantity = _view1.findViewById(R.id.itemdetailsQuantity);
						final TextView itemdetailsTotal = _view1.findViewById(R.id.itemdetailsTotal);
						
						itemdetailsName.setText(items.get((int)n).get("item").toString());
						// Quantity and unit are joined with one space, for example quantity 2 and
						// unit "kg" show "2 kg".
						itemdetailsQuantity.setText(new StringBuffer().append(new StringBuffer().append(items.get((int)n).get("quantity").toString()).append(" ").toString()).append(items.get((int)n).get("unit").toString()).toString());
						_setTextOf(itemdetailsRate, Double.parseDouble(items.get((int)n).get("rate").toString()));
						_setTextOf(itemdetailsTotal, Double.parseDouble(items.get((int)n).get("total").toString()));
						bankLinearLayout_item.addView(_view1);
					}
				}
				else {
					bankLinearLayout_item.setVisibility(View.GONE);
				}
			}
			else {
				bankLinearLayout_item.setVisibility(View.GONE);
			}
			
			// The listener is set again on each bind so it captures this call's position, not that
			// of a recycled row's earlier record.
			item_details.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), DetailsActivity.class);
					// Position is sent as a string, and the record goes as JSON built from the
					// current map.
					intent.putExtra("position", String.valueOf(_position));
					map = maplist.get(_position);
					intent.putExtra("data", new Gson().toJson(map));
					startActivity(intent);
				}
			});
			
			return _view;
		}
	}
}
