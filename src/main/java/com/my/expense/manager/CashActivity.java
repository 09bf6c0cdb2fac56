/*
 * Shows a list of cash transactions that arrive as a JSON array in the intent extra "data", with
 * income, expense and net totals and a search filter that updates as the user types. onCreate
 * binds the views and builds the search view. onStart parses the extra into maplist, keeps the raw
 * JSON in saved, sets a new adapter and recomputes the totals. Each query change makes _search
 * re-parse saved, drop entries that don't match, rebind the adapter and re-total. maplist is
 * shared by the totals and by getView, and each adapter is created over the current maplist so the
 * two stay in step; tapping a row opens DetailsActivity with that entry.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CashActivity extends Activity {
	
	/**
	 * Holds the entry last tapped in the list, sent to DetailsActivity as JSON.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Loop position kept as a double and cast to int on each access; _refresh and _displaySpinners
	 * reset it to 0 before use.
	 */
	private double index = 0;
	private double expense = 0;
	private double income = 0;
	/**
	 * Position for _search's backward walk, starting at count - 1.
	 */
	private double reverseIndex = 0;
	private double count = 0;
	private String value = "";
	/**
	 * Raw JSON of the full list from the intent; each search starts again from it, so filters
	 * never stack.
	 */
	private String saved = "";
	/**
	 * Current search text; an empty query matches every entry, because every string contains "".
	 */
	private String query = "";
	private String valueBank = "";
	private String valueLoan = "";
	private String valueCard = "";
	private String valueName = "";
	private String valueBank2 = "";
	
	/**
	 * Entries currently shown; after a search this is the filtered subset, not the full list.
	 */
	private ArrayList<HashMap<String, Object>> maplist = new ArrayList<>();
	/**
	 * Filled by _displaySpinners with the three fixed filter labels.
	 */
	private ArrayList<String> accounts = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> category_maplist = new ArrayList<>();
	/**
	 * Filled by _displaySpinners from the "catlist" preference plus two fixed cash categories.
	 */
	private ArrayList<String> category_list = new ArrayList<>();
	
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
	private SharedPreferences sp;
	private AlertDialog.Builder dialog;
	private SearchView searchview;
	ImageView imgback;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.cash);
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
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		// Anchors list content to the bottom edge of the ListView.
		listview1.setStackFromBottom(true);
	}
	
	private void initializeLogic() {
		setTitle("Cash details");
		// Built here in onCreate so it already exists when onCreateOptionsMenu attaches it to the
		// menu item.
		searchview = new SearchView(this);
		// Look up the search view's internal text field to make its text black
		int searchPlateId = searchview.getContext()
		        .getResources()
		        .getIdentifier("android:id/search_src_text", null, null);
		
		TextView searchPlate = searchview.findViewById(searchPlateId);
		searchPlate.setTextColor(Color.BLACK);
		searchview.setOnQueryTextListener(new SearchQueryListener());
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Re-parsed on every start, so returning from DetailsActivity shows the unfiltered list
		// again.
		maplist = new Gson().fromJson(getIntent().getStringExtra("data"), new MapListType().getType());
		saved = getIntent().getStringExtra("data");
		listview1.setAdapter(new Listview1Adapter(maplist));
		((BaseAdapter) listview1.getAdapter()).notifyDataSetChanged();
		_displaySpinners();
		
		_refresh();
	}
	
	/**
	 * Sums the "Income" and "Expense" values of every entry in maplist and shows income, expense
	 * and their difference. For example, entries with Income 500 and Expense 200 show 500.00,
	 * 200.00 and 300.00. An entry may carry either key or none, and an empty list shows zeros.
	 */
	private void _refresh() {
		index = 0;
		income = 0;
		expense = 0;
		for(int _repeat4 = 0; _repeat4 < maplist.size(); _repeat4++) {
			if (maplist.get((int)index).containsKey("Income")) {
				// Values go through toString and parseDouble, so both numbers and numeric strings
				// from the JSON are accepted.
				income = income + Double.parseDouble(maplist.get((int)index).get("Income").toString());
			}
			if (maplist.get((int)index).containsKey("Expense")) {
				expense = expense + Double.parseDouble(maplist.get((int)index).get("Expense").toString());
			}
			index++;
		}
		_setTextOf(textview5, income);
		_setTextOf(textview6, expense);
		_setTextOf(textview8, (income - expense));
	}
	
	/**
	 * Writes the amount with two decimals, prefixed by the "currency" preference. With no currency
	 * saved, 1234.5 shows as "₨ 1234.50". With "$" saved it shows as "$1234.50", because no space
	 * is added.
	 */
	private void _setTextOf(final TextView _view, final double _double) {
		if (sp.getString("currency", "").equals("")) {
			_view.setText("₨ ".concat(new DecimalFormat("0.00").format(_double)));
		}
		else {
			_view.setText(sp.getString("currency", "").concat("".concat(new DecimalFormat("0.00").format(_double))));
		}
	}
	
	
	/**
	 * Builds the filter label lists. With catlist holding {type:"Cash Expense",
	 * subcategory:"Food"}, category_list becomes All Categories, Food, Cash Withdrawal, Cash
	 * Deposit. Only categories whose type contains "Cash" are added, and duplicates are not
	 * removed.
	 */
	private void _displaySpinners() {
		accounts.clear();
		accounts.add("Income and Expense");
		accounts.add("Income");
		accounts.add("Expense");
		category_list.clear();
		category_list.add("All Categories");
		if (!sp.getString("catlist", "").equals("")) {
			// "catlist" is a JSON array of maps, each of which needs "type" and "subcategory"
			// keys.
			category_maplist = new Gson().fromJson(sp.getString("catlist", ""), new CategoryListType().getType());
			index = 0;
			for(int _repeat6 = 0; _repeat6 < category_maplist.size(); _repeat6++) {
				if (category_maplist.get((int)index).get("type").toString().contains("Cash")) {
					category_list.add(category_maplist.get((int)index).get("subcategory").toString());
				}
				index++;
			}
		}
		category_list.add("Cash Withdrawal");
		category_list.add("Cash Deposit");
	}
	
	/**
	 * Rebuilds maplist from saved and keeps only entries where the query appears, ignoring case,
	 * in Transaction, Category, Notes, Bank, Loan, Card, Bank2 or Name. It then rebinds the list
	 * and recomputes the totals, so the totals cover only the matches.
	 */
	private void _search() {
		maplist = new Gson().fromJson(saved, new SearchListType().getType());
		count = maplist.size();
		// Walk backwards so removing an entry doesn't shift the ones still to check
		reverseIndex = (count) - 1;
		for(int _repeat4 = 0; _repeat4 < (int)(count); _repeat4++) {
			index = 0;
			// Expects each entry to carry a "Transaction" value; missing optional fields become ""
			// so they never match a non-empty query.
			value = maplist.get((int)reverseIndex).get("Transaction").toString();
			if (maplist.get((int)reverseIndex).containsKey("Bank")) {
				valueBank = maplist.get((int)reverseIndex).get("Bank").toString();
			}
			else {
				valueBank = "";
			}
			if (maplist.get((int)reverseIndex).containsKey("Name")) {
				valueName = maplist.get((int)reverseIndex).get("Name").toString();
			}
			else {
				valueName = "";
			}
			if (maplist.get((int)reverseIndex).containsKey("Bank2")) {
				valueBank2 = maplist.get((int)reverseIndex).get("Bank2").toString();
			}
			else {
				valueBank2 = "";
			}
			if (maplist.get((int)reverseIndex).containsKey("Card")) {
				valueCard = maplist.get((int)reverseIndex).get("Card").toString();
			}
			else {
				valueCard = "";
			}
			if (maplist.get((int)reverseIndex).containsKey("Loan")) {
				valueLoan = maplist.get((int)reverseIndex).get("Loan").toString();
			}
			else {
				valueLoan = "";
			}
			if (!value.toLowerCase().contains(query.toLowerCase())) {
				// value is reused: if the entry has no Category, value still holds the Transaction
				// text, so the next test checks it again.
				if (maplist.get((int)reverseIndex).containsKey("Category")) {
					value = maplist.get((int)reverseIndex).get("Category").toString();
				}
				if (!value.toLowerCase().contains(query.toLowerCase())) {
					if (maplist.get((int)reverseIndex).containsKey("Notes")) {
						value = maplist.get((int)reverseIndex).get("Notes").toString();
					}
					if (!(value.toLowerCase().contains(query.toLowerCase()) || (valueBank.toLowerCase().contains(query.toLowerCase()) || (valueLoan.toLowerCase().contains(query.toLowerCase()) || (valueCard.toLowerCase().contains(query.toLowerCase()) || (valueBank2.toLowerCase().contains(query.toLowerCase()) || valueName.toLowerCase().contains(query.toLowerCase()))))))) {
						// Removed only after all eight fields fail to match; for example, query
						// "atm" keeps an entry whose Notes read "ATM at mall".
						maplist.remove((int)reverseIndex);
					}
				}
			}
			reverseIndex += -1;
		}
		listview1.setAdapter(new Listview1Adapter(maplist));
		((BaseAdapter) listview1.getAdapter()).notifyDataSetChanged();
		_refresh();
	}
	/**
	 * Row adapter over a list of transaction maps; each row is a card showing the date, category,
	 * amount, accounts and optional extras.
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
			// A recycled view (_v) is reused as is, so every branch below must set or hide each
			// field, or values from an earlier row would stay visible.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				
				_view = _inflater.inflate(R.layout.bank, null);
			}
			
			final TextView text_note = _view.findViewById(R.id.text_note);
			final TextView text_amount = _view.findViewById(R.id.text_amount);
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
				// Date is stored as epoch milliseconds; Gson reads JSON numbers as doubles, so the
				// value is parsed and then cast to long.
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
			// Income and expense amounts get different text colors, and the label text depends on
			// the category. An entry with neither key keeps whatever the recycled view showed for
			// amount, label and accounts.
			if (maplist.get(_position).containsKey("Income")) {
				text_amount.setTextColor(0xFF009688);
				if (maplist.get(_position).containsKey("Category")) {
					if (maplist.get(_position).get("Category").toString().equals("Cash Withdrawal")) {
						textview9.setText("From :");
					}
					else {
						textview9.setText("To :");
					}
				}
				_setTextOf(text_amount, Double.parseDouble(maplist.get(_position).get("Income").toString()));
				// Runs after the category label, so a destination account overrides the label to
				// "From :".
				if (maplist.get(_position).containsKey("Btype")) {
					linear_to.setVisibility(View.VISIBLE);
					textview9.setText("From :");
					// The account name is stored under the first four letters of the account type
					if (maplist.get(_position).get("Btype").toString().equals("Bank Account")) {
						// When Bank2 is present it names the second bank account and is shown in
						// place of the "Bank" value.
						if (maplist.get(_position).containsKey("Bank2")) {
							text_to.setText(maplist.get(_position).get("Bank2").toString());
						}
						else {
							// For example, Btype "Bank Account" gives substring(0, 4) = "Bank", so
							// the entry's "Bank" value is shown. Btype and Atype need at least
							// four characters, and the derived key must exist.
							text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
						}
					}
					else {
						text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
					}
				}
				else {
					linear_to.setVisibility(View.GONE);
				}
				if (maplist.get(_position).containsKey("Atype")) {
					linear_from.setVisibility(View.VISIBLE);
					text_from.setText(maplist.get(_position).get(maplist.get(_position).get("Atype").toString().substring(0, 4)).toString());
				}
				else {
					linear_from.setVisibility(View.GONE);
				}
			}
			else {
				if (maplist.get(_position).containsKey("Expense")) {
					text_amount.setTextColor(0xFFF44336);
					if (maplist.get(_position).containsKey("Category")) {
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
						text_from.setText(maplist.get(_position).get(maplist.get(_position).get("Atype").toString().substring(0, 4)).toString());
					}
					else {
						linear_from.setVisibility(View.GONE);
					}
					if (maplist.get(_position).containsKey("Btype")) {
						linear_to.setVisibility(View.VISIBLE);
						if (maplist.get(_position).get("Btype").toString().equals("Bank Account")) {
							if (maplist.get(_position).containsKey("Bank2")) {
								text_to.setText(maplist.get(_position).get("Bank2").toString());
							}
							else {
								text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
							}
						}
						else {
							text_to.setText(maplist.get(_position).get(maplist.get(_position).get("Btype").toString().substring(0, 4)).toString());
						}
					}
					else {
						linear_to.setVisibility(View.GONE);
					}
				}
			}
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
			if (maplist.get(_position).containsKey("bill_pic")) {
				bankImageView1.setVisibility(View.VISIBLE);
			}
			else {
				bankImageView1.setVisibility(View.GONE);
			}
			if (maplist.get(_position).containsKey("Notes")) {
				// An empty Notes string hides the note area just as a missing key does.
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
				String detail = maplist.get(_position).get("Items").toString();
				ArrayList<HashMap<String, Object>> data = new ArrayList<>();
				// "Items" holds a JSON array whose maps need item, quantity, unit, rate and total
				// keys.
				data = new Gson().fromJson(detail, new ItemListType().getType());
				if (data.size() > 0) {
					bankLinearLayout_item.setVisibility(View.VISIBLE);
					// Keep the first child (the border) and rebuild the item rows after it
					View borderView = bankLinearLayout_item.getChildAt(0);
					// Clearing is needed because a recycled card still holds the item rows of the
					// entry it showed before.
					bankLinearLayout_item.removeAllViews();
					bankLinearLayout_item.addView(borderView);
					for(int _repeat49 = 0; _repeat49 < data.size(); _repeat49++) {
						View _completeView = getLayoutInflater().inflate(R.layout.item_details2, null);
						final TextView itemdetailsName = _completeView.findViewById(R.id.itemdetailsName);
						final TextView itemdetailsRate = _completeView.findViewById(R.id.itemdetailsRate);
						final TextView itemdetailsQuantity = _completeView.findViewById(R.id.itemdetailsQuantity);
						final TextView itemdetailsTotal = _completeView.findViewById(R.id.itemdetailsTotal);
						itemdetailsName.setText(data.get(_repeat49).get("item").toString());
						// Joins quantity and unit with a space, for example "2 kg".
						itemdetailsQuantity.setText(new StringBuffer().append(new StringBuffer().append(data.get(_repeat49).get("quantity").toString()).append(" ").toString()).append(data.get(_repeat49).get("unit").toString()).toString());
						_setTextOf(itemdetailsRate, Double.parseDouble(data.get(_repeat49).get("rate").toString()));
						_setTextOf(itemdetailsTotal, Double.parseDouble(data.get(_repeat49).get("total").toString()));
						bankLinearLayout_item.addView(_completeView);
					}
				}
				else {
					bankLinearLayout_item.setVisibility(View.GONE);
				}
			}
			else {
				bankLinearLayout_item.setVisibility(View.GONE);
			}
			item_details.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View _view) {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), DetailsActivity.class);
					// The position is an index into the list shown now, which after a search is
					// the filtered list, not the full one from the intent.
					intent.putExtra("position", String.valueOf(_position));
					map = maplist.get(_position);
					intent.putExtra("data", new Gson().toJson(map));
					startActivity(intent);
				}
			});
			
			return _view;
		}
		/**
		 * Subclassing TypeToken keeps the generic list-of-maps type at run time so Gson can
		 * deserialize into it; the three classes below do the same.
		 */
		class ItemListType extends TypeToken<ArrayList<HashMap<String, Object>>> {}
		
	}
	
	class MapListType extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	
	
	class CategoryListType extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	
	class SearchListType extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds one item whose action view is the search view built in initializeLogic, shown in
		// the action bar at all times.
		menu.add("Search").setActionView(searchview).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	
	class SearchQueryListener implements SearchView.OnQueryTextListener {
		
		@Override
		public boolean onQueryTextSubmit(String _query) {
			return false;
		}
		
		@Override
		public boolean onQueryTextChange(String _query) {
			// Filters on every keystroke. Clearing the field gives an empty query, which restores
			// the full list.
			query = _query;
			_search();
			return false;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
}
