/*
 * Shows a list of transactions handed over as JSON in the "data" intent extra, under a title from
 * the "title" extra, with totals for income, expense and a net balance. onStart parses the JSON
 * into maplist, binds Listview1Adapter to it and calls _refresh to recompute the totals. Each
 * search-text change stores the query and runs _search, which rebuilds maplist from the unparsed
 * copy in saved, removes rows that don't match, rebinds the adapter and refreshes the totals.
 * Tapping a row's details area opens DetailsActivity with that row's map as JSON and its index in
 * the current, possibly filtered, list.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class BanksActivity extends Activity {
	
	/**
	 * Holds the row last tapped, which is serialized as the "data" extra for DetailsActivity.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	
	/**
	 * Used as the row index inside the loops of _refresh and _search, not as a counter that
	 * callers read.
	 */
	private double n = 0;
	private double expense = 0;
	private double income = 0;
	/**
	 * Raw JSON from the intent, kept so every search starts again from the full list rather than
	 * from an earlier filtered one.
	 */
	private String saved = "";
	/**
	 * Row count and current index for the backward walk in _search.
	 */
	private double length = 0;
	private double r = 0;
	/**
	 * Per-row field values compared against the query in _search, reset to an empty string when
	 * the row lacks that key.
	 */
	private String value2 = "";
	private String valueBank = "";
	private String valueLoan = "";
	private String valueCard = "";
	private String valueName = "";
	private String valueBank2 = "";
	/**
	 * Current search text, updated on every keystroke by QueryListener.
	 */
	private String query = "";
	
	private ArrayList<HashMap<String, Object>> maplist = new ArrayList<>();
	/**
	 * A single Calendar shared by all rows and reused to format each row's date.
	 */
	private Calendar cal = Calendar.getInstance();
	
	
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
	ImageView imgback;
	
	private SearchView searchview;
	private AlertDialog.Builder dialog;
	private SharedPreferences sp;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.banks);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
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
		dialog = new AlertDialog.Builder(this);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		// Anchors the list contents to the bottom of the view when they don't fill it.
		listview1.setStackFromBottom(true);
	}
	
	private void initializeLogic() {
		setTitle(getIntent().getStringExtra("title"));
		searchview = new SearchView(this);
		// Finds the SearchView's internal text field through its platform resource name so its
		// text colour can be set to black.
		int searchtext = searchview.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		TextView  searchtextview = searchview.findViewById(searchtext);
		searchtextview.setTextColor(Color.BLACK);
		// The listener is attached here, before the menu exists; onCreateOptionsMenu later places
		// this same SearchView in the action bar.
		searchview.setOnQueryTextListener(new QueryListener());
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every onStart, so coming back from DetailsActivity rebuilds the list from the
		// intent and drops any active search filter.
		maplist = new Gson().fromJson(getIntent().getStringExtra("data"), new DataTypeToken().getType());
		saved = getIntent().getStringExtra("data");
		
		listview1.setAdapter(new Listview1Adapter(maplist));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		_refresh();
		
		
	}
	
	
	/**
	 * Formats with pattern "0.00", so 1234.5 shows as "1234.50" with no grouping. The stored
	 * "currency" preference is prepended with no space. When that preference is empty, a built-in
	 * symbol followed by a space is used instead.
	 */
	private void _setTextOf(final TextView _v, final double _d) {
		if (sp.getString("currency", "").equals("")) {
			_v.setText("₨ ".concat(new DecimalFormat("0.00").format(_d)));
		}
		else {
			_v.setText(sp.getString("currency", "").concat("".concat(new DecimalFormat("0.00").format(_d))));
		}
	}
	
	
	
	/**
	 * Sums the Income and Expense values of the current maplist, so after a search the totals
	 * cover only the matching rows.
	 */
	private void _refresh() {
		n = 0;
		income = 0;
		expense = 0;
		for(int _repeat23 = 0; _repeat23 < maplist.size(); _repeat23++) {
			if (maplist.get((int)n).containsKey("Income")) {
				income += Double.parseDouble(maplist.get((int)n).get("Income").toString());
			}
			if (maplist.get((int)n).containsKey("Expense")) {
				expense += Double.parseDouble(maplist.get((int)n).get("Expense").toString());
			}
			n++;
		}
		
		_setTextOf(textview5, income);
		_setTextOf(textview6, expense);
		// For Investments, Credit Card and any title containing "Loan" the net is expense minus
		// income, otherwise income minus expense. For example, income 500 and expense 200 show 300
		// for a bank account but -300 for a credit card.
		if (getIntent().getStringExtra("title").equals("Investments") || (getIntent().getStringExtra("title").equals("Credit Card") || getIntent().getStringExtra("title").contains("Loan"))) {
			_setTextOf(textview8, expense - income);
		}
		else {
			_setTextOf(textview8, income - expense);
		}
	}
	
	
	/**
	 * A row stays if the query, compared case-insensitively as a substring, occurs in its
	 * Transaction, Category, Notes, Bank, Loan, Card, Bank2 or Name. An empty query matches every
	 * row, because contains("") is always true.
	 */
	private void _search() {
		maplist = new Gson().fromJson(saved, new SavedTypeToken().getType());
		length = maplist.size();
		// Walks from the last index down to 0, so removing row r shifts only rows already checked.
		// With 3 rows, removing index 2 leaves indices 0 and 1 pointing at the same rows.
		r = length - 1;
		for(int _repeat120 = 0; _repeat120 < (int)(length); _repeat120++) {
			n = 0;
			value2 = maplist.get((int)(r)).get("Transaction").toString();
			if (maplist.get((int)(r)).containsKey("Bank")) {
				valueBank = maplist.get((int)(r)).get("Bank").toString();
			}
			else {
				valueBank = "";
			}
			if (maplist.get((int)(r)).containsKey("Name")) {
				valueName = maplist.get((int)(r)).get("Name").toString();
			}
			else {
				valueName = "";
			}
			if (maplist.get((int)(r)).containsKey("Bank2")) {
				valueBank2 = maplist.get((int)(r)).get("Bank2").toString();
			}
			else {
				valueBank2 = "";
			}
			if (maplist.get((int)(r)).containsKey("Card")) {
				valueCard = maplist.get((int)(r)).get("Card").toString();
			}
			else {
				valueCard = "";
			}
			if (maplist.get((int)(r)).containsKey("Loan")) {
				valueLoan = maplist.get((int)(r)).get("Loan").toString();
			}
			else {
				valueLoan = "";
			}
			if (value2.toLowerCase().contains(query.toLowerCase())) {
			}
			else {
				// If the row has no Category, value2 keeps the Transaction text that already
				// failed, so this step then matches nothing new.
				if (maplist.get((int)(r)).containsKey("Category")) {
					value2 = maplist.get((int)(r)).get("Category").toString();
				}
				if (value2.toLowerCase().contains(query.toLowerCase())) {
				}
				else {
					if (maplist.get((int)(r)).containsKey("Notes")) {
						value2 = maplist.get((int)(r)).get("Notes").toString();
					}
					if (value2.toLowerCase().contains(query.toLowerCase())) {
					}
					else {
						if (valueBank.toLowerCase().contains(query.toLowerCase())) {
						}
						else {
							if (valueLoan.toLowerCase().contains(query.toLowerCase())) {
							}
							else {
								if (valueCard.toLowerCase().contains(query.toLowerCase())) {
								}
								else {
									if (valueBank2.toLowerCase().contains(query.toLowerCase())) {
									}
									else {
										if (valueName.toLowerCase().contains(query.toLowerCase())) {
										}
										else {
											// Reached only when every field above failed to
											// contain the query.
											maplist.remove((int)(r));
										}
									}
								}
							}
						}
					}
				}
			}
			r += -1;
		}
		
		// A new adapter is bound to the filtered list so getView and the totals both see the rows
		// that survived.
		listview1.setAdapter(new Listview1Adapter(maplist));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		_refresh();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Puts the SearchView built in initializeLogic into the action bar as an always-visible
		// item.
		menu.add("Search").setActionView(searchview).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS); 
		return true; 
	}
	
	@Deprecated
	public void showMessage(String _s)
	{
		android.widget.Toast.makeText(getApplicationContext(), _s, android.widget.Toast.LENGTH_SHORT).show();
	}
	
	class QueryListener implements SearchView.OnQueryTextListener {
		
		
		public QueryListener() {
		}
		
		@Override
		public boolean onQueryTextSubmit(String query) {
			 return false; 
		}
		
		@Override
		public boolean onQueryTextChange(String newText) {
			// Filters on each text change rather than on submit; returning false leaves the
			// SearchView's default handling in place.
			query = newText;
			_search();
			return false; 
		}
	}
	
	
	/**
	 * Empty TypeToken subclasses keep the generic list-of-maps type at runtime so Gson can build
	 * HashMaps instead of raw objects.
	 */
	class DataTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>{}
	class SavedTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>{}
	
	/**
	 * getView reads rows from the activity's maplist field. Each setAdapter call passes that same
	 * list, so it and _data hold the same rows.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// Recycled views still carry the previous row's content, so every visibility and text
			// below is set on each pass.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.bank, null);
			}
			
			final TextView textview1 = _view.findViewById(R.id.text_note);
			final TextView textview9 = _view.findViewById(R.id.text_amount);
			final TextView textview3 = _view.findViewById(R.id.textview6);
			final TextView textview =_view.findViewById(R.id.transaction);
			final LinearLayout linear_from = _view.findViewById(R.id.linear_from);
			final LinearLayout linear_to = _view.findViewById(R.id.linear_to);
			final TextView textview4 = _view.findViewById(R.id.text_from);
			final TextView textview5 = _view.findViewById(R.id.text_to);
			final TextView textview2 =_view.findViewById(R.id.text_category);
			final TextView textview6 =_view.findViewById(R.id.text_lender);
			final CardView cardview1 = _view.findViewById(R.id.bankLinearLayout1);
			final LinearLayout linear10 = _view.findViewById(R.id.bankLinearLayout_item);
			final LinearLayout linearNote = _view.findViewById(R.id.bankLinearLayout_note);
			final TextView textview10 = _view.findViewById(R.id.textview9);
			final LinearLayout itemDetails = _view.findViewById(R.id.item_details);
			final LinearLayout linear_investacct = _view.findViewById(R.id.linear_investacct);
			final TextView text_investacct = _view.findViewById(R.id.text_investacct);
			final ImageView bankImageView1 = _view.findViewById(R.id.bankImageView1);
			GradientDrawable di = new GradientDrawable();
			di.setColor(Color.parseColor("#eeeeee"));
		
			if (maplist.get(_position).containsKey("Date")) {
				// Gson turns JSON numbers inside Object maps into Double, so the millisecond
				// timestamp is parsed as a double and then cast to long.
				cal.setTimeInMillis((long)(Double.parseDouble(maplist.get(_position).get("Date").toString())));
				textview3.setText(new SimpleDateFormat("dd MMM yy").format(cal.getTime()));
			}
			else {
				textview3.setText("");
			}
			if (maplist.get(_position).containsKey("Category")) {
				textview2.setText(maplist.get(_position).get("Category").toString());
			}
			else {
				textview2.setText("");
			}
			// Income rows are tinted one colour and Expense rows another; a row with both keys is
			// shown as income only.
			if (maplist.get(_position).containsKey("Income")) {
				textview9.setTextColor(0xFF009688);
				
				if (maplist.get(_position).containsKey("Category")) {
					// A cash withdrawal reads "From :", other income "To :". This label is
					// overwritten with "From :" below whenever the row has a Btype.
					if (maplist.get(_position).get("Category").toString().equals("Cash Withdrawal")) {
						textview10.setText("From :");
					}
					else {
						textview10.setText("To :");
					}
				}
				_setTextOf(textview9, Double.parseDouble(maplist.get(_position).get("Income").toString()));
				if (maplist.get(_position).containsKey("Btype")) {
					linear_to.setVisibility(View.VISIBLE);
					textview10.setText("From :");
					if (maplist.get(_position).get("Btype").toString().equals("Bank Account")) {
						if (!maplist.get(_position).containsKey("Bank2")) {
							// The account name is looked up under the first four characters of the
							// Btype value, so Btype values need at least four characters. For
							// example, "Bank Account" reads the "Bank" key. For bank accounts, a
							// "Bank2" entry takes priority.
							textview5.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
						}
						else {
							textview5.setText(maplist.get(_position).get("Bank2").toString());
						}
					}
					else {
						textview5.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
					}
				}
				else {
					linear_to.setVisibility(View.GONE);
				}
				if (maplist.get(_position).containsKey("Atype")) {
					linear_from.setVisibility(View.VISIBLE);
					// Same rule as for Btype: the Atype value's first four characters name the key
					// holding the source account.
					textview4.setText(maplist.get(_position).get(maplist.get(_position).get("Atype").toString().substring(0, 4)).toString());
				}
				else {
					linear_from.setVisibility(View.GONE);
				}
			}
			else {
				if (maplist.get(_position).containsKey("Expense")) {
					textview9.setTextColor(0xFFF44336);
					if (maplist.get(_position).containsKey("Category")) {
						if (maplist.get(_position).get("Category").toString().equals("Cash Deposit")) {
							textview10.setText("To :");
						}
						else {
							textview10.setText("From :");
						}
					}
					_setTextOf(textview9, Double.parseDouble(maplist.get(_position).get("Expense").toString()));
					if (maplist.get(_position).containsKey("Atype")) {
						linear_from.setVisibility(View.VISIBLE);
						textview4.setText(maplist.get(_position).get(maplist.get(_position).get("Atype").toString().substring(0, 4)).toString());
					}
					else {
						linear_from.setVisibility(View.GONE);
					}
					if (maplist.get(_position).containsKey("Btype")) {
						linear_to.setVisibility(View.VISIBLE);
						if (maplist.get(_position).get("Btype").toString().equals("Bank Account")) {
							if (!maplist.get(_position).containsKey("Bank2")) {
								textview5.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
							}
							else {
								textview5.setText(maplist.get(_position).get("Bank2").toString());
							}
						}
						else {
							textview5.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
						}
					}
					else {
						linear_to.setVisibility(View.GONE);
					}
				}
			}
			if (maplist.get(_position).containsKey("Transaction")){
				textview.setVisibility(View.VISIBLE);
				textview.setText(maplist.get(_position).get("Transaction").toString());
			}
			else{
				textview.setVisibility(View.GONE);
			}
			if(maplist.get(_position).containsKey("bill_pic")){
				bankImageView1.setVisibility(View.VISIBLE);
			}else{	
				bankImageView1.setVisibility(View.GONE);
			}
			if (maplist.get(_position).containsKey("Name")){
				textview6.setVisibility(View.VISIBLE);
				textview6.setText(maplist.get(_position).get("Name").toString());
			}else{
				textview6.setVisibility(View.GONE);
			}
			
			if(maplist.get(_position).containsKey("invest_account")){
				linear_investacct.setVisibility(View.VISIBLE);
				text_investacct.setText(maplist.get(_position).get("invest_account").toString());
			}else{
				linear_investacct.setVisibility(View.GONE);
			}
			
			if (maplist.get(_position).containsKey("Notes")) {
				// A Notes entry that holds an empty string hides the note area, just as a missing
				// key does.
				if (!maplist.get(_position).get("Notes").toString().equals("")) {
					linearNote.setVisibility(View.VISIBLE);
					textview1.setText(maplist.get(_position).get("Notes").toString());
				}
				else {
					linearNote.setVisibility(View.GONE);
				}
			}
			else {
				linearNote.setVisibility(View.GONE);
			}
			if (maplist.get(_position).containsKey("Items")) {
				String json = maplist.get(_position).get("Items").toString();
				ArrayList<HashMap<String, Object>> data = new ArrayList<>();
				// Items is itself a JSON string of maps. Each map needs item, quantity, unit, rate
				// and total keys, read by toString.
				data = new Gson().fromJson(json, new ItemsTypeToken().getType());
				if (data.size() > 0) {
					linear10.setVisibility(View.VISIBLE);
					// clear the linearLayout before adding details, keeping its first child
					View label = linear10.getChildAt(0);
					// Without clearing, a recycled row would keep the item views added for an
					// earlier row and show them again.
					linear10.removeAllViews();
					linear10.addView(label);
					for(int _repeat49 = 0; _repeat49 < data.size(); _repeat49++) {
						View child = getLayoutInflater().inflate(R.layout.item_details2, null);
						TextView itemdetailsName = child.findViewById(R.id.itemdetailsName);
						TextView itemdetailsRate = child.findViewById(R.id.itemdetailsRate);
						TextView itemdetailsQuantity = child.findViewById(R.id.itemdetailsQuantity);
						TextView itemdetailsTotal = child.findViewById(R.id.itemdetailsTotal);
						itemdetailsName.setText(data.get(_repeat49).get("item").toString());
						// Builds the text "quantity unit", for example quantity "3" and unit "kg"
						// give "3 kg".
						itemdetailsQuantity.setText(new StringBuffer().append(new StringBuffer().append(data.get(_repeat49).get("quantity").toString()).append(" ").toString()).append(data.get(_repeat49).get("unit").toString()).toString());
						_setTextOf(itemdetailsRate, Double.parseDouble(data.get(_repeat49).get("rate").toString()));
						_setTextOf(itemdetailsTotal, Double.parseDouble(data.get(_repeat49).get("total").toString()));
						linear10.addView(child);
					}
				}
				else {
					linear10.setVisibility(View.GONE);
				}
			}
			else {
				linear10.setVisibility(View.GONE);
			}
			// A new listener is set on each bind so the click uses this row's position even when
			// the view is recycled.
			itemDetails.setOnClickListener(new DetailsClickListener(_position));
			
			
			return _view;
		}
		/**
		 * Holds the row index at bind time. It looks the row up again in maplist when clicked, so
		 * it refers to the list as it was last filtered.
		 */
		class DetailsClickListener implements View.OnClickListener {
			private final int position;
			DetailsClickListener(int pos){
				position = pos;
			}
			@Override
			public void onClick(View _view) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), DetailsActivity.class);
				// Sends the position as a string and the row serialized with Gson, not as live
				// objects.
				intent.putExtra("position", String.valueOf(position));
				map = maplist.get(position);
				intent.putExtra("data", new Gson().toJson(map));
				startActivity(intent);
			}
		}
		class ItemsTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>{}
	}
}
