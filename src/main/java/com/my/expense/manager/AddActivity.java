/*
 * Records one financial transaction entered on a form and saves it. A startup dialog picks one of
 * nine transaction types and, for Cash, Bank and Investment, a direction; _setCategory then shows
 * the fields, account lists and category list that type needs. Pressing Save validates the inputs
 * and builds one record, or two for deposits, withdrawals, transfers, loans, repayments and a
 * bank-paid "Credit Card Bill". Each record is pushed to the signed-in user's node in Firebase
 * Realtime Database and appended to a list kept as JSON in SharedPreferences, then the screen
 * closes. The map field is scratch space that every builder overwrites, and income holds the
 * selected toggle's text, which is used both to choose categories and as an amount key.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AddActivity extends Activity {
	
	
	/**
	 * Rows of the transaction-type dialog, each a map with "title" and "detail" strings.
	 * initializeLogic fills it from an inline JSON literal, and Listview1Adapter.getView reads it
	 * by row position.
	 */
	private ArrayList<HashMap<String, Object>> dialoglist =new ArrayList<>();
	
	private Button loan_calculate;
	
	/**
	 * Local store for this screen: "allList" holds every saved record as one JSON array, "catlist"
	 * the category table, and "currency" the symbol shown beside the amount.
	 */
	private SharedPreferences sp;
	/**
	 * Database node "userdata/<uid>" of the signed-in user. Each saved record goes under a new
	 * child key from push(), so records are added and never replaced.
	 */
	private DatabaseReference user_data;
	
	private Spinner category_spinner;
	private Spinner type_spinner;
	private Spinner fd_month;
	private Spinner spinner_loanyear;
	private Spinner bank_spinner1;
	private Spinner spinner_loanmonth;
	private Spinner bank_spinner2;
	private Spinner fd_year;
	private Spinner compounded;
	
	/**
	 * Scratch record shared by _createMap, _addCategory, the item dialog and every save method.
	 * Each of them assigns a new HashMap before putting keys, so maps already added to
	 * allDatamapList, category_maplist or item_maplist are not changed by later puts.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	
	private FirebaseAuth fauth;
	private AlertDialog.Builder dialog2;
	ImageView imgback;
	private TextView textview24;
	private TextView textview8;
	private TextView textview9;
	private TextView textview10;
	private Button button_clear;
	private TextView textview_currency;
	private TextView loan_emidate;
	
	private TextView add_items;
	private TextView textview22;
	private LinearLayout linear9;
	private LinearLayout linear_type_cat;
	private LinearLayout linear18_bank1;
	private LinearLayout linear19_bank2;
	private LinearLayout linear_items;
	private LinearLayout linear_lender;
	private LinearLayout linear_loan;
	private LinearLayout linear_fd;
	private LinearLayout linear_mf;
	private LinearLayout stock_linear;
	
	private EditText edit_amount;
	private EditText edit_notes;
	private EditText edit_lender;
	private EditText edit_bank1;
	private EditText edit_bank2;
	
	private Button button_save;
	private Button button_back;
	
	private TextView textview_attach;
	private ImageView imageview1;
	
	/**
	 * Text of the selected direction toggle, set by _select. _setCategory compares it with
	 * "Income" and "Expense", the stock watchers add or subtract charges by it, and _createMap and
	 * _spinner08 use it as the key under which the amount is stored.
	 */
	private String income = "";
	/**
	 * Loop counter for _display_list, kept as a double and cast to int for indexing. It advances
	 * in step with the loop variable, so both always name the same row.
	 */
	private double n = 0;
	/**
	 * Running sum of item totals (rate × quantity) from the item dialog. It is written into
	 * edit_amount after each add or delete and reset to 0 by _clearItems.
	 */
	private double total = 0;
	/**
	 * Category chosen by _spinner04 from the pair of transfer accounts. It keeps its value between
	 * calls, so a pair the method does not match reuses the last one.
	 */
	private String category = "";
	private String currency ="₨ ";
	
	/**
	 * Path of the stored copy of the picked bill image. It is "" until a picture is chosen and
	 * after Clear; each save path tests it against "" before adding "bill_pic".
	 */
	private String path ="";
	/**
	 * The picked picture as JPEG at quality 100, Base64 encoded. Save paths store it under
	 * "bill_pic".
	 */
	private String base64image = "";
	
	/**
	 * Request code passed with the picker intent and matched in onActivityResult to recognise the
	 * picture result.
	 */
	public final int REQ_CD_PICKER = 101;
	
	/**
	 * Content picker intent; initialize restricts it to images with setType before any click can
	 * launch it.
	 */
	private Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
	
	/**
	 * The nine transaction type names, in the order that gives each its spinner position: 0 Cash
	 * Transaction through 8 Investment. Save, _setCategory and the type dialog all branch on these
	 * positions, and _createMap stores the name under "Transaction".
	 */
	private ArrayList<String> account_type = new ArrayList<>();
	/**
	 * Account kinds offered by bank_spinner1. _setCategory replaces the contents per type, and
	 * save methods use the first four letters of the chosen entry ("Bank", "Loan" or "Card") both
	 * as a record key and as the prefix of "Transaction".
	 */
	private ArrayList<String> banklist = new ArrayList<>();
	/**
	 * Every record saved so far. initializeLogic loads it from "allList", each save appends the
	 * new records, and the whole list is written back as JSON.
	 */
	private ArrayList<HashMap<String, Object>> allDatamapList =new ArrayList<>();
	/**
	 * Flat table of rows with "type", "category" and "subcategory", built once by
	 * _create_categories and filtered by _display_list.
	 */
	private ArrayList<HashMap<String, Object>> category_maplist =new ArrayList<>();
	/**
	 * Items entered for the current transaction, in the same order as the item rows that follow
	 * the header row in linear_items. Saves store it as JSON under "Items", and each map's "total"
	 * feeds the total field.
	 */
	private ArrayList<HashMap<String, Object>> item_maplist =new ArrayList<>();
	/**
	 * Subcategory names shown in category_spinner. The spinner's selected position is used as an
	 * index into this list, so both are always replaced together by setting a new adapter.
	 */
	private ArrayList<String> category_head =new ArrayList<>();
	/**
	 * Account kinds offered by bank_spinner2, the second account of transfers, card bills, loans
	 * and repayments. _setCategory and the account listeners replace its contents.
	 */
	private ArrayList<String> banklist2 =new ArrayList<>();
	/**
	 * Entries of the Income/Expense chooser dialog; position 0 is "Income" and position 1
	 * "Expense", which the click handler relies on.
	 */
	private ArrayList<String> dialog_income =new ArrayList<>();
	
	
	private EditText loan_name;
	private EditText loan_interest;
	private EditText loan_emiamount;
	private EditText loan_payable_total;
	private EditText loan_interest_total;
	
	private EditText edit_accountname;
	
	private EditText mf_name;
	private EditText mf_nav;
	
	private EditText fd_name;
	private EditText fd_interestrate;
	private EditText fd_maturity;
	private Button fd_calculate;
	
	private EditText stock_name;
	private EditText stock_rate;
	private EditText stock_quantity;
	private EditText stock_charges;
	
	/**
	 * Tenure year choices 0 to 35. The loan and fixed-deposit spinners index this array, and the
	 * selected string is parsed for the zero-tenure check, passed to the calculators and stored
	 * as-is.
	 */
	String[] years = new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35"};
	/**
	 * Tenure month choices 0 to 11, used the same way as years.
	 */
	String[] months = new String[]{"0","1","2","3","4","5","6","7","8","9","10","11"};
	/**
	 * Compounding labels; the compounded spinner position (0 to 3) goes to getFdMaturity and the
	 * matching label is stored as "fd_compounding".
	 */
	String[] compoundings = new String[]{"Monthly","Quaterly","Half yearly","Annually"};
	
	// 0 = transaction date picker, 2 = EMI date picker
	private static int calender = 0;
	/**
	 * Transaction date, stored in records as epoch milliseconds in a string under "Date". It is
	 * static so that the static DatePickerFragment can write into it.
	 */
	private static Calendar cal = Calendar.getInstance();
	/**
	 * EMI date of a loan, stored as "loanEmidate" for loan categories; also static for the date
	 * fragment.
	 */
	private static Calendar cal_emi = Calendar.getInstance();
	
	/**
	 * Default database instance; initialize takes the user's node from it.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Binds the layout, then runs initialize and initializeLogic in that order: initializeLogic
	 * uses the views, sp and listeners that initialize sets up, and it ends by showing the
	 * transaction-type dialog.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.add);
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		initializeLogic();
		// The top back image closes the screen without saving, like the back button.
		imgback.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	/**
	 * Finds every view, opens sp, the dialog builder and the user's database node, and attaches
	 * all listeners; nothing is shown or loaded from sp here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		imgback = findViewById(R.id.idimgback);
		linear_type_cat = findViewById(R.id.linear_type_cat);
		linear18_bank1 = findViewById(R.id.linear18_bank1);
		linear19_bank2 = findViewById(R.id.linear19_bank2);
		linear_lender = findViewById(R.id.linear_lender);
		button_save = findViewById(R.id.button_save);
		button_clear = findViewById(R.id.button_clear);
		button_back = findViewById(R.id.button_back);
		textview_attach = findViewById(R.id.textview_attach);
		imageview1 = findViewById(R.id.addImageView1);
		
		textview24 = findViewById(R.id.textview24);
		textview8 = findViewById(R.id.textview8);
		type_spinner = findViewById(R.id.type_spinner);
		linear9 = findViewById(R.id.linear9);
		textview9 = findViewById(R.id.textview9);
		textview10 = findViewById(R.id.textview10);
		category_spinner = findViewById(R.id.category_spinner);
		edit_bank1 = findViewById(R.id.edit_bank1);
		textview22 = findViewById(R.id.textview22);
		bank_spinner1 = findViewById(R.id.bank_spinner1);
		edit_bank2 = findViewById(R.id.edit_bank2);
		bank_spinner2 = findViewById(R.id.bank_spinner2);
		edit_lender = findViewById(R.id.edit_lender);
		textview_currency = findViewById(R.id.textview_currency);
		edit_amount = findViewById(R.id.edit_amount);
		edit_notes = findViewById(R.id.edit_notes);
		linear_items = findViewById(R.id.addLinearItem);
		add_items = findViewById(R.id.addTextItem);
		
		loan_emidate = findViewById(R.id.loan_emidate);
		spinner_loanyear = findViewById(R.id.spinner_years);
		spinner_loanmonth = findViewById(R.id.spinner_months);
		linear_loan = findViewById(R.id.linear_loan);
		loan_name = findViewById(R.id.loan_name);
		loan_interest = findViewById(R.id.loan_interest);
		loan_emiamount = findViewById(R.id.loan_emiamount);
		loan_interest_total = findViewById(R.id.loan_interestTotal);
		loan_payable_total = findViewById(R.id.loan_totalpayable);
		loan_calculate = findViewById(R.id.addButtonCalculate);
		
		edit_accountname = findViewById(R.id.edit_accountName);
		
		linear_mf = findViewById(R.id.linear_mf);
		mf_name = findViewById(R.id.mf_name);
		mf_nav = findViewById(R.id.mf_nav);
		
		fd_name = findViewById(R.id.fd_name);
		fd_interestrate = findViewById(R.id.fd_interest);
		compounded = findViewById(R.id.spinner_compounding);
		fd_year = findViewById(R.id.spinner_fdyears);
		fd_month = findViewById(R.id.spinner_fdmonths);
		fd_maturity = findViewById(R.id.fd_maturity);
		linear_fd = findViewById(R.id.linear_fd);
		fd_calculate = findViewById(R.id.addFdCalculate);
		
		stock_linear = findViewById(R.id.linear_stocks);
		stock_name = findViewById(R.id.stock_name);
		stock_quantity = findViewById(R.id.stock_quantity);
		stock_rate = findViewById(R.id.stock_rate);
		stock_charges = findViewById(R.id.stock_charges);
		
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		dialog2 = new AlertDialog.Builder(this);
		fauth = FirebaseAuth.getInstance();
		// getCurrentUser() is null when no one is signed in, so this screen needs a signed-in user
		// before it opens. Records are written under that user's uid.
		user_data = _firebase.getReference("userdata/".concat(fauth.getCurrentUser().getUid()));
		
		picker.setType("image/*");
		
		
		textview_attach.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chosen picture comes back to onActivityResult with REQ_CD_PICKER.
				startActivityForResult(picker, REQ_CD_PICKER);
			}
		});
		
		// Save dispatches on the type position: 0 and 1 are handled here, 2 to 8 by _spinner02 to
		// _spinner08. On any missing field a message shows and nothing is written; on success
		// records go to the database and to "allList" and the screen closes.
		button_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// An amount is required for every transaction type. A number field's text is a
				// number once it holds a digit; "-" or "." alone is not.
				if (!(edit_amount.getText().toString().matches(".*\\d.*"))) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter Amount");
				}
				else {
					// Bank Transaction needs the account name; Lend and Borrow categories also
					// need the other person's name.
					if (type_spinner.getSelectedItemPosition() == 1) {
						if (!(edit_bank1.getText().toString().length() > 0)) {
							SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Account");
							
						}
						else {
							// contains matches four listed categories: "Lend money", "Receive
							// Lending", "Borrow money" and "Repay Borrowing", each holding "Lend"
							// or "Borrow". The category listener uses the same test to show the
							// name field.
							if(category_head.get(category_spinner.getSelectedItemPosition()).contains("Lend")|| category_head.get(category_spinner.getSelectedItemPosition()).contains("Borrow")) {
								if (edit_lender.getText().toString().equals("")) {
									SketchwareUtil.showMessage(getApplicationContext(), "Add Name of Lender or Borrower");
									
								}
								else {
									_createMap();
									// Lend and Borrow records fix "Atype" to "Bank" and keep the
									// person under "Name".
									map.put("Atype", "Bank");
									map.put("Bank", edit_bank1.getText().toString());
									map.put("Name", edit_lender.getText().toString());
									map.put("Items", new Gson().toJson(item_maplist));
									if (path != "") {
										map.put("bill_pic", base64image);
									}
									user_data.push().updateChildren(map);
									allDatamapList.add(map);
									sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "Data added");
									finish();
								}
								
							}
							else {
								// Only "Credit Card Bill", which _setCategory adds to the bank
								// Expense list, contains "Credit Card". It writes two records: the
								// bank side with the amount under the current direction key, then
								// the card side as an Income "Card Transaction".
								if( category_head.get(category_spinner.getSelectedItemPosition()).contains("Credit Card")) {
									_createMap();
									map.put("Atype", "Bank");
									map.put("Bank", edit_bank1.getText().toString());
									map.put("Btype", "Card");
									map.put("Card", edit_bank2.getText().toString());
									map.put("Items", new Gson().toJson(item_maplist));
									if (path != "") {
										map.put("bill_pic", base64image);
									}
									user_data.push().updateChildren(map);
									allDatamapList.add(map);
									// A new map is needed here: the first record is already in
									// allDatamapList, and putting the card-side keys into it would
									// change that entry.
									map = new HashMap<>();
									map.put("Date", String.valueOf(cal.getTimeInMillis()));
									map.put("Transaction", "Card Transaction");
									map.put("Income", edit_amount.getText().toString());
									map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
									map.put("Notes", edit_notes.getText().toString());
									map.put("Bank", edit_bank1.getText().toString());
									map.put("Card", edit_bank2.getText().toString());
									map.put("Atype", "Bank");
									map.put("Btype", "Card");
									map.put("Items", new Gson().toJson(item_maplist));
									if (path != "") {
										map.put("bill_pic", base64image);
									}
									user_data.push().updateChildren(map);
									allDatamapList.add(map);
								}
								else {
									_createMap();
									// "Atype" is the bank_spinner1 entry, which _setCategory
									// limits to "Bank Account" for this type.
									map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
									map.put("Bank", edit_bank1.getText().toString());
									map.put("Items", new Gson().toJson(item_maplist));
									if (path != "") {
										map.put("bill_pic", base64image);
									}
									user_data.push().updateChildren(map);
									allDatamapList.add(map);
								}
								// The whole list is serialised and written, not just the new
								// records; commit writes before returning.
								sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Data added");
								finish();
							}
							
						}
					}
					// Cash Transaction needs no account; only Lend and Borrow categories need the
					// person's name, checked as for bank.
					if (type_spinner.getSelectedItemPosition() == 0) {
						if( category_head.get(category_spinner.getSelectedItemPosition()).contains("Lend")|| category_head.get(category_spinner.getSelectedItemPosition()).contains("Borrow")) {
							if (edit_lender.getText().toString().equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Add Name of Lender or Borrower");
								
							}
							else {
								_createMap();
								map.put("Name", edit_lender.getText().toString());
								map.put("Items", new Gson().toJson(item_maplist));
								if (path != "") {
									map.put("bill_pic", base64image);
								}
								user_data.push().updateChildren(map);
								allDatamapList.add(map);
								sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Data added");
								finish();
							}
						}
						else {
							_createMap();
							map.put("Items", new Gson().toJson(item_maplist));
							if (path != "") {
								map.put("bill_pic", base64image);
							}
							user_data.push().updateChildren(map);
							allDatamapList.add(map);
							sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
							SketchwareUtil.showMessage(getApplicationContext(), "Data added");
							finish();
						}
					}
					// Positions 2 to 8 each have their own save method with their own checks and
					// record layout.
					if (type_spinner.getSelectedItemPosition() == 2) {
						_spinner02();
					}
					if (type_spinner.getSelectedItemPosition() == 3) {
						_spinner03();
					}
					if (type_spinner.getSelectedItemPosition() == 4) {
						_spinner04();
					}
					if (type_spinner.getSelectedItemPosition() == 5) {
						_spinner05();
					}
					if (type_spinner.getSelectedItemPosition() == 6) {
						_spinner06();
					}
					if (type_spinner.getSelectedItemPosition() == 7) {
						_spinner07();
					}
					if (type_spinner.getSelectedItemPosition() == 8) {
						_spinner08();
					}
				}
			}
		});
		
		button_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Clear empties every text field, resets the tenure and compounding spinners to their
		// first entry and both dates to now, removes all items and unlocks the amount. The type,
		// direction, category and account spinners are left as they are.
		button_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edit_bank1.setText("");
				edit_bank2.setText("");
				edit_lender.setText("");
				edit_amount.setText("");
				edit_notes.setText("");
				edit_amount.setEnabled(true);
				loan_name.setText("");
				loan_interest.setText("");
				loan_emiamount.setText("");
				loan_payable_total.setText("");
				loan_interest_total.setText("");
				spinner_loanyear.setSelection(0);
				spinner_loanmonth.setSelection(0);
				fd_year.setSelection(0);
				fd_month.setSelection(0);
				compounded.setSelection(0);
				fd_interestrate.setText("");
				fd_maturity.setText("");
				fd_name.setText("");
				mf_name.setText("");
				mf_nav.setText("");
				
				// A new Calendar replaces the static one; onDateSet later writes into whichever
				// instance cal then holds.
				cal = Calendar.getInstance();
				textview8.setText(new SimpleDateFormat("dd MMM yyyy").format(cal.getTime()));
				
				cal_emi = Calendar.getInstance();
				loan_emidate.setText(new SimpleDateFormat("dd MMM yyyy").format(cal_emi.getTime()));
				// _clearItems keeps the header row of linear_items and hides it.
				_clearItems();
				// With path back at "", later saves leave "bill_pic" out.
				path ="";
				imageview1.setImageResource(R.drawable.ic_description_grey600_24dp);
			}
		});
		
		// Opens the item dialog. Name, rate and quantity fields are created in code and added to
		// placeholders in the dialog layout; Save adds a row under the header, adds a map to
		// item_maplist, adds to total and locks the amount.
		add_items.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				View _view2 = getLayoutInflater().inflate(R.layout.dialog_additem,null);
				
				
				final Spinner dialogspinner1 = _view2.findViewById(R.id.dialogadditemSpinner1);

				
				final ArrayList<String> unitlist = new ArrayList<>();
				
				
				// Unit labels; the chosen one is appended to the quantity text and stored as
				// "unit".
				unitlist.add("No.");
				unitlist.add("Kg");
				unitlist.add("g");
				unitlist.add("L");
				unitlist.add("ml");
				
				
				
				// A new adapter is set on each open, so the unit starts at "No." every time.
				dialogspinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, unitlist));
				((ArrayAdapter)dialogspinner1.getAdapter()).notifyDataSetChanged();
				
				
				
				// One LayoutParams object is shared by the three fields; each fills the width of
				// its placeholder.
				LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				LinearLayout linear_itemname = _view2.findViewById(R.id.linear_itemname);
				final EditText edit3 = new EditText (AddActivity.this);
				edit3.setLayoutParams(lin);
				linear_itemname.addView(edit3);
				
				LinearLayout linear_rate = _view2.findViewById(R.id.linear_rate);
				final EditText edit1 = new EditText (AddActivity.this);
				edit1.setLayoutParams(lin);
				// Rate and quantity accept signed decimal numbers.
				edit1.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
				linear_rate.addView(edit1);
				
				LinearLayout linear_quantity = _view2.findViewById(R.id.linear_quantity);
				final EditText edit2 = new EditText (AddActivity.this);
				edit2.setLayoutParams(lin);
				edit2.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
				linear_quantity.addView(edit2);
				
				
				// dialog2 is one builder kept as a field and reused for every item; title, view
				// and both buttons are set again before each show.
				dialog2.setTitle("Enter item details");
				
				dialog2.setView(_view2);
				dialog2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				dialog2.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Needs a non-empty name and a digit in both rate and quantity. On failure
						// only a message shows and the dialog closes without adding anything.
						if (!(edit3.getText().length()>=1 && edit1.getText().toString().matches(".*\\d.*") && edit2.getText().toString().matches(".*\\d.*"))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Item name, rate and quantity are required");
						}
						else {
							linear_items.setVisibility(View.VISIBLE);
							final View view1 =getLayoutInflater().inflate(R.layout.item_details,null);
							TextView itemTextView = view1.findViewById(R.id.itemdetailsName);
							TextView quantityTextView = view1.findViewById(R.id.itemdetailsQuantity);
							TextView rateTextView = view1.findViewById(R.id.itemdetailsRate);
							TextView totalTextView = view1.findViewById(R.id.itemdetailsTotal);
							ImageView deleteButton = view1.findViewById(R.id.itemdetails_delete);
							
							
							itemTextView.setText(edit3.getText().toString());
							// Quantity text and unit joined with a space, for example "2 Kg".
							quantityTextView.setText(new StringBuffer().append(new StringBuffer().append(edit2.getText().toString()).append(" ").toString()).append(unitlist.get(dialogspinner1.getSelectedItemPosition())).toString());
							Double dou1= new Double(Double.parseDouble(edit1.getText().toString()));
							// Rate shown with the currency prefix and two decimals, for example "₨
							// 12.50".
							rateTextView.setText(currency.concat(new DecimalFormat("0.00").format(dou1)));
							
							Double dou2= new Double(Double.parseDouble(edit2.getText().toString()));
							// Item total is rate × quantity: rate 12.5 and quantity 4 give 50.0,
							// shown as "50.00", and total grows by 50.
							Double dou3= new Double(dou1 *dou2) ;
							total = total +dou3;
							totalTextView.setText(currency.concat(new DecimalFormat("0.00").format(dou3)));
							// The amount shows the sum of all items and is disabled, so it cannot
							// differ from the listed items while any remain.
							edit_amount.setText(new DecimalFormat("0.00").format(total));
							edit_amount.setEnabled(false);
							linear_items.addView(view1);
							
							// "total" is stored as a Double, while rate and quantity are stored as
							// strings; the delete handler casts it back to Double.
							map = new HashMap<>();
							map.put("item", edit3.getText().toString());
							map.put("rate", dou1.toString());
							map.put("quantity", dou2.toString());
							map.put("unit", unitlist.get(dialogspinner1.getSelectedItemPosition()));
							map.put("total", dou3);
							// The new map's index in item_maplist equals its row's index in
							// linear_items minus one, because the header is child 0.
							item_maplist.add(map);
							
							deleteButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view3) {
									// the first child of linear_items is the header row
									int i = linear_items.indexOfChild(view1);
									// Example: with rows header, A and B, deleting B finds index 2
									// and removes item 1; total drops by B's total before the row
									// and map go.
									total = total - (Double)item_maplist.get(i-1).get("total");
									linear_items.removeView(view1);
									item_maplist.remove(i-1);
									
									edit_amount.setText(new DecimalFormat("0.00").format(total));
									// Typing is allowed again once the last item is deleted.
									if (item_maplist.size() == 0) {
										edit_amount.setEnabled(true);
									}
								}
							});
						}
						
					}
				});
				dialog2.show();
				
			}
		});
		
		// calender 0 makes onDateSet write into cal and the textview8 label.
		textview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calender = 0;
				_showDatePicker();
			}
		});
		
		// Each type change rebuilds the visible fields, account lists and category list for that
		// type and the current direction.
		type_spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				_setCategory();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		
		// textview9 and textview10 act as the two halves of one toggle: the clicked half is filled
		// and sets income, the other is cleared.
		textview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_select(textview9);
				_deselect(textview10);
			}
		});
		
		textview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_select(textview10);
				_deselect(textview9);
			}
		});
		
		// Loan EMI needs a digit in the amount and rate and a tenure above zero. d only tests the
		// tenure: 0 years and 6 months give 6 and pass, 0 and 0 give 0 and show the message.
		loan_calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				double d = Double.parseDouble(years[spinner_loanyear.getSelectedItemPosition()])+Double.parseDouble(months[spinner_loanmonth.getSelectedItemPosition()]);
				if (edit_amount.getText().toString().matches(".*\\d.*") && loan_interest.getText().toString().matches(".*\\d.*") && d>0) {
					String[] answer = SketchwareUtil.getEMI(edit_amount.getText().toString(), loan_interest.getText().toString(), years[spinner_loanyear.getSelectedItemPosition()], months[spinner_loanmonth.getSelectedItemPosition()]);
					// The three returned strings fill the EMI, total payable and total interest
					// fields, which are disabled so only this button sets them.
					loan_emiamount.setText(answer[0]);
					loan_payable_total.setText(answer[1]);
					loan_interest_total.setText(answer[2]);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter Loan amount and interest rate for EMI calculation");
				}
			}
		});
		
		// Fixed-deposit maturity uses the same checks, with the amount field as principal and the
		// compounding position 0 to 3 passed to the calculator.
		fd_calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				double d = Double.parseDouble(years[fd_year.getSelectedItemPosition()])+Double.parseDouble(months[fd_month.getSelectedItemPosition()]);
				if (edit_amount.getText().toString().matches(".*\\d.*") && fd_interestrate.getText().toString().matches(".*\\d.*") && d>0) {
					String answer = SketchwareUtil.getFdMaturity(edit_amount.getText().toString(), fd_interestrate.getText().toString(), years[fd_year.getSelectedItemPosition()], months[fd_month.getSelectedItemPosition()],compounded.getSelectedItemPosition());
					fd_maturity.setText(answer);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter Principal amount and interest rate for maturity amount calculation");
				}
			}
		});
		
		// calender 2 makes onDateSet write into cal_emi and the loan_emidate label.
		loan_emidate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calender = 2;
				_showDatePicker();
			}
		});
		
		// Amount = rate × quantity + charges on a purchase, less charges on a sale. For example,
		// rate 100, quantity 5 and charges 20 give "520.0" (String.valueOf, not two-decimal
		// format), or "480.0" as income. If rate or quantity holds no digit, the amount shows "0".
		stock_rate.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				if (_charSeq.toString().matches(".*\\d.*") && stock_quantity.getText().toString().matches(".*\\d.*")) {
					double q = Double.parseDouble(_charSeq.toString())*Double.parseDouble(stock_quantity.getText().toString());
					if (stock_charges.getText().toString().matches(".*\\d.*")) {
						// Any direction other than "Expense" subtracts the charges, including
						// before a direction is chosen.
						if (income.equals("Expense")) {
							q = q + Double.parseDouble(stock_charges.getText().toString());
						}
						else {
							q = q - Double.parseDouble(stock_charges.getText().toString());
						}
					}
					// The amount shows the raw double text, for example "520.0".
					edit_amount.setText(String.valueOf(q));
				}
				else {
					edit_amount.setText("0");
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same formula as the rate watcher with the roles of the two fields swapped, so typing in
		// rate, quantity or charges each keeps the amount current.
		stock_quantity.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				if (_charSeq.toString().matches(".*\\d.*") && stock_rate.getText().toString().matches(".*\\d.*")) {
					double q = Double.parseDouble(_charSeq.toString())*Double.parseDouble(stock_rate.getText().toString());
					if (stock_charges.getText().toString().matches(".*\\d.*")) {
						if (income.equals("Expense")) {
							q = q + Double.parseDouble(stock_charges.getText().toString());
						}
						else {
							q = q - Double.parseDouble(stock_charges.getText().toString());
						}
					}
					edit_amount.setText(String.valueOf(q));
				}
				else {
					edit_amount.setText("0");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		stock_charges.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				// Reads all three fields from the views; when the charges field loses its last
				// digit the amount falls back to rate × quantity.
				if (stock_rate.getText().toString().matches(".*\\d.*") && stock_quantity.getText().toString().matches(".*\\d.*")) {
					double q = Double.parseDouble(stock_rate.getText().toString())*Double.parseDouble(stock_quantity.getText().toString());
					if (stock_charges.getText().toString().matches(".*\\d.*")) {
						if (income.equals("Expense")) {
							q = q + Double.parseDouble(stock_charges.getText().toString());
						}
						else {
							q = q - Double.parseDouble(stock_charges.getText().toString());
						}
						
					}
					edit_amount.setText(String.valueOf(q));
				}
				else {
					edit_amount.setText("0");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Shows or hides the optional panels for the chosen category: the person's name, the item
		// button for income, the mutual fund, fixed deposit and stock panels for investments, and
		// the card account spinner for bank card bills.
		category_spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Same Lend/Borrow match as Save, so the name field is visible for exactly the
				// categories where Save asks for it.
				if( category_head.get(_position).contains("Lend")|| category_head.get(_position).contains("Borrow")) {
					linear_lender.setVisibility(View.VISIBLE);
				}
				else {
					linear_lender.setVisibility(View.GONE);
				}
				
				// For Income, items are offered only for "Sale" and "Shop Income"; for Expense the
				// button stays as _setCategory left it.
				if (type_spinner.getSelectedItemPosition() == 0 || type_spinner.getSelectedItemPosition() == 1) {
					if (income.equals("Income")) {
						if (category_head.get(_position).equals("Sale") || category_head.get(_position).equals("Shop Income")) {
							add_items.setVisibility(View.VISIBLE);
						}
						else {
							add_items.setVisibility(View.GONE);
						}
					}
				}
				// Investment panels follow the category text, for example "Received from Mutual
				// Fund" also contains "Mutual Fund" and shows the fund panel.
				if (type_spinner.getSelectedItemPosition() == 8) {
					if( category_head.get(_position).contains("Mutual Fund")) {
						linear_mf.setVisibility(View.VISIBLE);
					}
					else {
						linear_mf.setVisibility(View.GONE);
					}
					if( category_head.get(_position).contains("Fixed Deposit")) {
						linear_fd.setVisibility(View.VISIBLE);
					}
					else {
						linear_fd.setVisibility(View.GONE);
					}
					// "Stocks sale/ dividend" also contains "Stocks", so selling shows the stock
					// panel and the watchers compute the amount with charges subtracted.
					if( category_head.get(_position).contains("Stocks")) {
						edit_amount.setEnabled(false);
						stock_linear.setVisibility(View.VISIBLE);
					}
					else {
						// Other investment categories unlock the amount that a previous Stocks
						// choice locked.
						edit_amount.setEnabled(true);
						stock_linear.setVisibility(View.GONE);
					}
				}
				// Bank categories containing "Card", which is "Credit Card Bill", show a second
				// account spinner offering only "Credit Card Account".
				if (type_spinner.getSelectedItemPosition() == 1) {
					if( category_head.get(_position).contains("Card")) {
						banklist2.clear();
						banklist2.add("Credit Card Account");
						bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
						((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
						linear19_bank2.setVisibility(View.VISIBLE);
					}
					else {
						linear19_bank2.setVisibility(View.GONE);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		// Acts only for Transfer Money (position 4). A Bank Account source offers three target
		// kinds; a Loan Account source offers only a Bank Account target and shows the loan income
		// categories and loan panel.
		bank_spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				if (type_spinner.getSelectedItemPosition() == 4) {
					if (banklist.get(_position).equals("Bank Account")) {
						banklist2.clear();
						banklist2.add("Bank Account");
						banklist2.add("Card Account");
						banklist2.add("Loan Account");
						bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
						((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
						linear_loan.setVisibility(View.GONE);
					}
					else {
						if (banklist.get(_position).equals("Loan Account")) {
							banklist2.clear();
							banklist2.add("Bank Account");
							bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
							((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
							_display_list("Loan","Income");
							linear_type_cat.setVisibility(View.VISIBLE);
							linear_loan.setVisibility(View.VISIBLE);
						}
						else {
							// Any other source hides the categories and the loan panel.
							linear_type_cat.setVisibility(View.GONE);
							linear_loan.setVisibility(View.GONE);
						}
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		// Chooses the category list from the account pair: Loan to Bank lists loan Income
		// categories, Bank to Loan lists loan Expense categories, and other pairs hide the
		// categories, leaving _spinner04 to set its own category.
		bank_spinner2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				if (banklist2.get(_position).equals("Bank Account")) {
					if (banklist.get(bank_spinner1.getSelectedItemPosition()).equals("Loan Account")) {
						_display_list("Loan","Income");
						linear_type_cat.setVisibility(View.VISIBLE);
					}
					else {
						linear_type_cat.setVisibility(View.GONE);
					}
				}
				else {
					if (banklist2.get(_position).equals("Loan Account")) {
						_display_list("Loan","Expense");
						linear_type_cat.setVisibility(View.VISIBLE);
					}
					else {
						linear_type_cat.setVisibility(View.GONE);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
	}
	
	/**
	 * Fills the type and account lists, sets the tenure and compounding spinners, sets both dates
	 * to now, loads saved records, builds and stores the category table, reads the currency, then
	 * shows the type dialog.
	 */
	private void initializeLogic() {
		linear_items.setVisibility(View.GONE);
		// This order fixes each type's position; the dialog rows below are in the same order,
		// since a row click selects the same position in type_spinner.
		account_type.add("Cash Transaction");
		account_type.add("Bank Transaction");
		account_type.add("Deposit Cash");
		account_type.add("Withdraw Cash");
		account_type.add("Transfer Money");
		account_type.add("Credit Card Transaction");
		account_type.add("Loan");
		account_type.add("Loan Repayment");
		account_type.add("Investment");
		type_spinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, account_type));
		((ArrayAdapter)type_spinner.getAdapter()).notifyDataSetChanged();
		
		
		banklist.add("Bank Account");
		banklist.add("Loan Account");
		bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
		((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
		
		banklist2.add("Bank Account");
		banklist2.add("Card Account");
		banklist2.add("Loan Account");
		bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
		((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
		
		// The toggle starts with textview10 filled, so income holds its text before the user picks
		// a direction.
		_select(textview10);
		_deselect(textview9);
		
		
		spinner_loanyear.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,years));
		spinner_loanmonth.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,months));
		
		fd_year.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,years));
		fd_month.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,months));
		compounded.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,compoundings));
		
		// Calculated loan fields are read-only; only the EMI button fills them.
		loan_emiamount.setEnabled(false);
		loan_payable_total.setEnabled(false);
		loan_interest_total.setEnabled(false);
		
		linear19_bank2.setVisibility(View.GONE);
		linear_lender.setVisibility(View.GONE);
		fd_maturity.setEnabled(false);
		
		
		
		// Both dates start at the current moment, including time of day, which is what "Date"
		// stores unless a date is picked.
		cal = Calendar.getInstance();
		textview8.setText(new SimpleDateFormat("dd MMM yyyy").format(cal.getTime()));
		
		cal_emi = Calendar.getInstance();
		loan_emidate.setText(new SimpleDateFormat("dd MMM yyyy").format(cal_emi.getTime()));

		
		// Earlier records are loaded so new ones are appended; when "allList" is missing or empty
		// the list starts empty.
		if (!sp.getString("allList", "").equals("")) {
			allDatamapList = new Gson().fromJson(sp.getString("allList", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		_create_categories();
		
		// The category table is written to "catlist" each time this screen opens.
		sp.edit().putString("catlist", new Gson().toJson(category_maplist)).commit();
		
		// A missing or empty "currency" falls back to the rupee sign.
		if (sp.getString("currency","").equals("")) {
			currency ="₨ ";
		}
		else {
			currency = sp.getString("currency","");
		}
		textview_currency.setText(currency);
		
		
		
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Select Transaction Type");
		// Dialog rows come from this inline JSON; their order must match account_type.
		dialoglist = new Gson().fromJson("[ { \"title\" : \"Cash Transaction\", \"detail\" : \"Income or Expenses. Property purchases or sale. Credit to friends or family\" }, { \"title\" : \"Bank Transaction\", \"detail\" : \"Income or Expenses. Property purchase or sale. Credit to friends or family.\" }, { \"title\" : \"Deposit Cash\", \"detail\" : \"Deposit cash to Bank account.\" }, { \"title\" : \"Withdraw Cash\", \"detail\" : \"Withdraw cash from Bank.\" }, { \"title\" : \"Transfer Money\", \"detail\" : \"Transfer to own bank account. Receive Loan to Bank. Loan repayment. Credit card bill payment.\" }, { \"title\" : \"Credit Card Transaction\", \"detail\" : \"Credit card expenses.\" }, { \"title\" : \"Loan\", \"detail\" : \"Receive Loan to Bank.\" }, { \"title\" : \"Loan Repayment\", \"detail\" : \"Loan repayment from bank account.\" }, { \"title\" : \"Investment\", \"detail\" : \"Expense: Mutual fund, Equity, Fixed Deposit, Insurance. Income: Income from Stocks or Mutual Funds or Fixed deposits or other investments.\" } ]", 
		new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		ListView list1 = new ListView(this);
		list1.setAdapter(new Listview1Adapter(dialoglist));
		((BaseAdapter)list1.getAdapter()).notifyDataSetChanged();
		dialog.setView(list1);
		dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				// Cancelling the type dialog closes the screen without saving.
				finish();
			}
		});
		// The dialog is created before the row listener so the listener can dismiss it.
		final AlertDialog d = dialog.create();
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				type_spinner.setSelection(_position);
				// Cash (0), Bank (1) and Investment (8) need a direction, so a second dialog
				// opens; the other types have fixed directions.
				if (_position < 2 || _position == 8) {
					final AlertDialog.Builder dialogIT = new AlertDialog.Builder(AddActivity.this);
					dialogIT.setTitle("Select Income/Expense");
					ListView list2 = new ListView(AddActivity.this);
					dialog_income.add("Income");
					dialog_income.add("Expense");
					list2.setAdapter(new ArrayAdapter<String>(AddActivity.this, android.R.layout.simple_spinner_dropdown_item, dialog_income));
					list2.setPadding(48, 16, 48, 16);
					dialogIT.setView(list2);
					final AlertDialog dIT = dialogIT.create();
					list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
							final int _position = _param3;
							// The first entry, "Income", fills textview9, anything else fills
							// textview10; _select then sets income and rebuilds the categories.
							if (_position == 0) {
								_select(textview9);
								_deselect(textview10);
							}
							else {
								_select(textview10);
								_deselect(textview9);
							}
							dIT.dismiss();
						}
					});
					dIT.show();
				}
				// The type dialog closes whether or not the direction dialog opened.
				d.dismiss();
			}
		});
		d.show();
	}
	
	/**
	 * Turns a picked picture into the bill attachment: takes the first returned path, stores a
	 * copy or a scaled copy as pic.jpg in the app's data folder, shows it and keeps its Base64
	 * text for the next save.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// Size in kilobytes; it stays 0 if reading the file fails, and then the picture is copied
		// unscaled.
		long size = 0;
		switch (_requestCode) {
			case REQ_CD_PICKER:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					// A multi-item result arrives as ClipData, a single one as getData; both end
					// up in _filePath.
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				
				// Only the first picked picture is used.
				String mSelectedImagePath = _filePath.get(0);
				// Every pick writes the same pic.jpg, replacing the previous picture.
				path = FileUtil.getPackageDataDir(getApplicationContext()).concat("/pic.jpg");
				
				try {
					File file = new File(mSelectedImagePath);
					// Integer division: 600,000 bytes give 585 KB.
					size = file.length() / 1024;
				}
				catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), e.toString());
				}
				
				// images above 512 KB are scaled down before storing
				if (size > 512) {
					FileUtil.resizeBitmapFileRetainRatio(mSelectedImagePath, path, 512);
					}else {
					FileUtil.copyFile(mSelectedImagePath, path);
				}
				imageview1.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(path, 512, 512));
				// The bitmap is decoded again from the stored copy, so the preview and the saved
				// text come from the same file.
				Bitmap bm = FileUtil.decodeSampleBitmapFromPath(path, 512, 512);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// Android's Base64.DEFAULT wraps the output in lines, and that text is stored
				// as-is under "bill_pic".
				bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
				base64image = Base64.encodeToString(byteArrayOutputStream.toByteArray(),
				Base64.DEFAULT);
				
				
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Callers set calender before calling, because the fragment reads it only when a date is set.
	 */
	public void _showDatePicker() {
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getFragmentManager(), "Date Picker");
	}
	
	
	/**
	 * Date dialog shared by both date labels. It is a static nested class, so it reaches the
	 * shared calendars through static fields and finds the labels in its host activity.
	 */
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// The dialog opens on today's date, not on the date already chosen.
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			
			return new DatePickerDialog(getActivity(), this, year,month,day);
		}
		
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// calender 0 updates the transaction date and 2 the EMI date; any other value changes
			// nothing.
			if (calender == 0) {
				cal.set(Calendar.YEAR,year);
				cal.set(Calendar.MONTH,month);
				cal.set(Calendar.DAY_OF_MONTH,day);
				TextView t = (TextView) getActivity().findViewById(R.id.textview8);
				t.setText(new SimpleDateFormat("dd MMM yyyy").format(cal.getTime()));
			}
			else if (calender == 2) {
				cal_emi.set(Calendar.YEAR,year);
				cal_emi.set(Calendar.MONTH,month);
				cal_emi.set(Calendar.DAY_OF_MONTH,day);
				TextView t2 = (TextView) getActivity().findViewById(R.id.loan_emidate);
				t2.setText(new SimpleDateFormat("dd MMM yyyy").format(cal_emi.getTime()));
			}
		}
	}
	
	
	/**
	 * Fills the given toggle half purple with white text and rounded outer corners, then makes its
	 * text the direction and rebuilds the categories. Corner radii come in pairs in the order
	 * top-left, top-right, bottom-right, bottom-left, so textview9 rounds its left corners and the
	 * other half its right ones.
	 */
	private void _select(final TextView _tv) {
		GradientDrawable shape1 = new GradientDrawable();
		shape1.setColor(Color.parseColor("#7057d2"));
		if (_tv==textview9) {
			float[] radii = new float[8];
			
			radii[0] = 60;
			radii[1] = 60;
			radii[2] = 0;
			radii[3] = 0;
			radii[4] = 0;
			radii[5] = 0;
			radii[6] = 60;
			radii[7] = 60;
			shape1.setCornerRadii(radii);
			
		}
		else {
			float[] radii = new float[8];
			
			radii[0] = 0;
			radii[1] = 0;
			radii[2] = 60;
			radii[3] = 60;
			radii[4] = 60;
			radii[5] = 60;
			radii[6] = 0;
			radii[7] = 0;
			shape1.setCornerRadii(radii);
		}
		_tv.setBackground(shape1);
		_tv.setTextColor(Color.WHITE);
		// income becomes the label's text, then _setCategory rebuilds the fields for it.
		income = _tv.getText().toString();
		_setCategory();
	}
	
	
	/**
	 * Sets the unselected half's background and black text; it does not change income.
	 */
	private void _deselect(final TextView _tv2) {
		_tv2.setBackgroundColor(0xE1E1E1);
		_tv2.setTextColor(Color.BLACK);
	}
	
	
	/**
	 * Removes every item row and item, resets total and hides the list. It does not unlock the
	 * amount; callers do that when needed.
	 */
	private void _clearItems() {
		item_maplist.clear();
		total = 0;
		// The header row is held before removeAllViews and added back, so it stays child 0 for the
		// delete index.
		View p = linear_items.getChildAt(0);
		linear_items.removeAllViews();
		linear_items.addView(p);
		linear_items.setVisibility(View.GONE);
	}
	
	
	/**
	 * Rebuilds the form for the current type and direction: it hides the optional panels, then
	 * shows the account rows, labels, account lists and category list the type needs. It runs on
	 * every type change and every _select.
	 */
	private void _setCategory() {
		stock_linear.setVisibility(View.GONE);
		linear_fd.setVisibility(View.GONE);
		linear_mf.setVisibility(View.GONE);
		add_items.setVisibility(View.GONE);
		// Listed items stay shown; the types that take none clear them below.
		linear_items.setVisibility(item_maplist.size() == 0 ? View.GONE : View.VISIBLE);
		linear_lender.setVisibility(View.GONE);
		edit_accountname.setVisibility(View.GONE);
		
		if (type_spinner.getSelectedItemPosition() == 0) {
			linear_loan.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.GONE);
			linear19_bank2.setVisibility(View.GONE);
			linear_type_cat.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.VISIBLE);
			// Switching cash to Income drops any listed items and unlocks the amount.
			if (income.equals("Income")) {
				add_items.setVisibility(View.GONE);
				edit_amount.setEnabled(true);
				_clearItems();
				textview22.setText("Account Name");
				// Cash Transaction categories are used for both cash and bank records.
				_display_list("Cash Transaction", "Income");
			}
			else {
				if (income.equals("Expense")) {
					add_items.setVisibility(View.VISIBLE);
					textview22.setText("From Account");
					_display_list("Cash Transaction", "Expense");
				}
			}
		}
		if (type_spinner.getSelectedItemPosition() == 1) {
			linear_loan.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.VISIBLE);
			linear19_bank2.setVisibility(View.GONE);
			linear_type_cat.setVisibility(View.VISIBLE);
			if (income.equals("Income")) {
				add_items.setVisibility(View.GONE);
				edit_amount.setEnabled(true);
				_clearItems();
				textview22.setText("Account Name");
				_display_list("Cash Transaction", "Income");
			}
			else {
				if (income.equals("Expense")) {
					add_items.setVisibility(View.VISIBLE);
					textview22.setText("From Account");
					_display_list("Cash Transaction", "Expense");
					
					// Bank expenses get the cash Expense list plus "Credit Card Bill", the
					// category that Save matches to write the card-side record too.
					category_head.add("Credit Card Bill");
					category_spinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, category_head));
					((ArrayAdapter)category_spinner.getAdapter()).notifyDataSetChanged();
					
				}
			}
			
			// A new adapter also resets bank_spinner1 to its first entry.
			banklist.clear();
			banklist.add("Bank Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
			
		}
		// Deposit Cash shows only the bank account and no categories; _spinner02 writes the fixed
		// category "Cash Deposit".
		if (type_spinner.getSelectedItemPosition() == 2) {
			edit_amount.setEnabled(true);
			_clearItems();
			textview22.setText("To Account");
			linear_loan.setVisibility(View.GONE);
			linear9.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear19_bank2.setVisibility(View.GONE);
			linear_type_cat.setVisibility(View.GONE);
			banklist.clear();
			banklist.add("Bank Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
		}
		// Withdraw Cash has the same layout as Deposit Cash; _spinner03 writes "Cash Withdrawal".
		if (type_spinner.getSelectedItemPosition() == 3) {
			edit_amount.setEnabled(true);
			_clearItems();
			textview22.setText("From Account");
			linear_loan.setVisibility(View.GONE);
			linear9.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear19_bank2.setVisibility(View.GONE);
			linear_type_cat.setVisibility(View.GONE);
			
			banklist.clear();
			banklist.add("Bank Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
			textview22.setText("From Account");
		}
		// Transfer Money shows both account spinners; categories appear only for loan pairs,
		// through the account listeners.
		if (type_spinner.getSelectedItemPosition() == 4) {
			edit_amount.setEnabled(true);
			_clearItems();
			textview22.setText("From Account");
			linear_loan.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.GONE);
			linear19_bank2.setVisibility(View.VISIBLE);
			linear_type_cat.setVisibility(View.GONE);
			banklist.clear();
			banklist.add("Bank Account");
			banklist.add("Loan Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
			
			banklist2.clear();
			banklist2.add("Bank Account");
			banklist2.add("Card Account");
			banklist2.add("Loan Account");
			bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
			((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
		}
		if (type_spinner.getSelectedItemPosition() == 5) {
			edit_amount.setEnabled(true);
			_clearItems();
			add_items.setVisibility(View.VISIBLE);
			textview22.setText("From Account");
			linear_loan.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.GONE);
			linear19_bank2.setVisibility(View.GONE);
			linear_type_cat.setVisibility(View.VISIBLE);
			// The direction is forced to Expense, and the toggle shows it for when the type changes
			// back; selecting it runs this whole method again with income already "Expense".
			if (!income.equals("Expense")) {
				_select(textview10);
				_deselect(textview9);
				return;
			}
			// From here the card section runs only when income is "Expense".
			income = "Expense";
			_display_list("Bank Transaction", "Expense");
			
			banklist.clear();
			// Card payments offer only "Card Account"; _spinner05 stores it as "Atype" and the
			// name under "Card".
			banklist.add("Card Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
		}
		// Loan shows the loan panel, a Loan Account source and a Bank Account target, with the
		// loan Income categories.
		if (type_spinner.getSelectedItemPosition() == 6) {
			edit_amount.setEnabled(true);
			_clearItems();
			textview22.setText("From Account");
			linear_loan.setVisibility(View.VISIBLE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.GONE);
			linear19_bank2.setVisibility(View.VISIBLE);
			linear_type_cat.setVisibility(View.VISIBLE);
			_display_list("Loan", "Income");
			
			banklist.clear();
			banklist.add("Loan Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
			
			banklist2.clear();
			banklist2.add("Bank Account");
			bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
			((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
		}
		// Loan Repayment pays from a Bank Account into a Loan Account with the loan Expense
		// categories and no loan panel.
		if (type_spinner.getSelectedItemPosition() == 7) {
			edit_amount.setEnabled(true);
			_clearItems();
			textview22.setText("From Account");
			linear_loan.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.GONE);
			linear19_bank2.setVisibility(View.VISIBLE);
			linear_type_cat.setVisibility(View.VISIBLE);
			_display_list("Loan", "Expense");
			
			banklist.clear();
			banklist.add("Bank Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
			
			banklist2.clear();
			banklist2.add("Loan Account");
			bank_spinner2.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist2));
			((ArrayAdapter)bank_spinner2.getAdapter()).notifyDataSetChanged();
			
		}
		// Investment adds the account name field; the category listener then shows the panel for
		// the chosen category.
		if (type_spinner.getSelectedItemPosition() == 8) {
			edit_amount.setEnabled(true);
			_clearItems();
			edit_accountname.setVisibility(View.VISIBLE);
			linear_loan.setVisibility(View.GONE);
			linear18_bank1.setVisibility(View.VISIBLE);
			linear9.setVisibility(View.VISIBLE);
			linear19_bank2.setVisibility(View.GONE);
			linear_type_cat.setVisibility(View.VISIBLE);
			
			if (income.equals("Income")) {
				textview22.setText("To Account");
				_display_list("Investment", "Income");
			}
			else {
				if (income.equals("Expense")) {
					textview22.setText("From Account");
					_display_list("Investment", "Expense");
				}
			}
			banklist.clear();
			banklist.add("Bank Account");
			bank_spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, banklist));
			((ArrayAdapter)bank_spinner1.getAdapter()).notifyDataSetChanged();
		}
		
	}
	
	
	/**
	 * Common fields of cash and bank records. The amount is keyed by the direction, so an expense
	 * of 250.00 gives "Expense" → "250.00"; the caller adds the account and item fields.
	 */
	private void _createMap() {
		map = new HashMap<>();
		map.put("Date", String.valueOf(cal.getTimeInMillis()));
		map.put("Transaction", account_type.get(type_spinner.getSelectedItemPosition()));
		map.put(income, edit_amount.getText().toString());
		// Needs a non-empty category list, since the selected position indexes category_head.
		map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
		map.put("Notes", edit_notes.getText().toString());
	}
	
	
	/**
	 * Cash deposit writes two records with the category "Cash Deposit": a cash-side Expense and a
	 * bank-side Income, both with the same amount and date.
	 */
	private void _spinner02() {
		if (!(edit_bank1.getText().toString().length() > 0 )) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Bank Account");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", "Cash Transaction");
			map.put("Expense", edit_amount.getText().toString());
			map.put("Category", "Cash Deposit");
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", "Bank");
			map.put("Bank", edit_bank1.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", "Bank Transaction");
			map.put("Income", edit_amount.getText().toString());
			map.put("Category", "Cash Deposit");
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", "Bank");
			map.put("Bank", edit_bank1.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
		}
		
	}
	
	
	/**
	 * Cash withdrawal mirrors the deposit: a cash-side Income and a bank-side Expense, both under
	 * "Cash Withdrawal".
	 */
	private void _spinner03() {
		if (!(edit_bank1.getText().toString().length() > 0 )) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Bank Account");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", "Cash Transaction");
			map.put("Income", edit_amount.getText().toString());
			map.put("Category", "Cash Withdrawal");
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", "Bank");
			map.put("Bank", edit_bank1.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", "Bank Transaction");
			map.put("Expense", edit_amount.getText().toString());
			map.put("Category", "Cash Withdrawal");
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", "Bank");
			map.put("Bank", edit_bank1.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
		}
	}
	
	
	/**
	 * Picks the category from the account pair: Bank to Bank gives "Fund Transfer", Bank to Card
	 * "Credit Card Bill", and Bank to Loan or Loan to Bank the selected loan category.
	 */
	private void _spinner04() {
		if (banklist.get(bank_spinner1.getSelectedItemPosition()).equals("Bank Account")) {
			if (banklist2.get(bank_spinner2.getSelectedItemPosition()).equals("Bank Account")) {
				category = "Fund Transfer";
			}
			if (banklist2.get(bank_spinner2.getSelectedItemPosition()).equals("Card Account")) {
				category = "Credit Card Bill";
			}
			if (banklist2.get(bank_spinner2.getSelectedItemPosition()).equals("Loan Account")) {
				category = category_head.get(category_spinner.getSelectedItemPosition());
			}
		}
		else {
			if (banklist.get(bank_spinner1.getSelectedItemPosition()).equals("Loan Account")) {
				if (banklist2.get(bank_spinner2.getSelectedItemPosition()).equals("Bank Account")) {
					category = category_head.get(category_spinner.getSelectedItemPosition());
					
				}
			}
			else {
				category = "";
			}
		}
		// Both account names are needed; the category is chosen before this check, but nothing is
		// saved when it fails.
		if (!(edit_bank1.getText().toString().length() > 0 && edit_bank2.getText().toString().length() > 0 )) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Accounts");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			// The first four letters of the source kind name the transaction and the key of its
			// name: "Loan Account" gives "Loan Transaction" and key "Loan".
			map.put("Transaction", banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put("Expense", edit_amount.getText().toString());
			map.put("Category", category);
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Btype", banklist2.get(bank_spinner2.getSelectedItemPosition()));
			// A Bank to Bank transfer keeps the target under "Bank2" so it does not overwrite the
			// source's "Bank"; other targets use "Card" or "Loan".
			if (banklist2.get(bank_spinner2.getSelectedItemPosition()).equals("Bank Account")) {
				map.put("Bank2", edit_bank2.getText().toString());
			}
			else {
				map.put(banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4), edit_bank2.getText().toString());
			}
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			// Loan categories, whose names contain "Loan" (for example "Home Loan Repayment"), add
			// the loan details; "Fund Transfer" and "Credit Card Bill" do not.
			if (category.contains("Loan")) {
				map.put("loanPerson", loan_name.getText().toString());
				map.put("loanInterest", loan_interest.getText().toString());
				map.put("loanEmi", loan_emiamount.getText().toString());
				map.put("loanEmidate", String.valueOf(cal_emi.getTimeInMillis()));
				map.put("loanTenureYear", years[spinner_loanyear.getSelectedItemPosition()]);
				map.put("loanTenureMonth", months[spinner_loanmonth.getSelectedItemPosition()]);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			// Second record with the same fields and the amount as Income; its "Transaction" is
			// prefixed by the target kind, for example "Card Transaction".
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put("Income", edit_amount.getText().toString());
			map.put("Category", category);
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Btype", banklist2.get(bank_spinner2.getSelectedItemPosition()));
			if (banklist2.get(bank_spinner2.getSelectedItemPosition()).equals("Bank Account")) {
				map.put("Bank2", edit_bank2.getText().toString());
			}
			else {
				map.put(banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4), edit_bank2.getText().toString());
			}
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			if (category.contains("Loan")) {
				map.put("loanPerson", loan_name.getText().toString());
				map.put("loanInterest", loan_interest.getText().toString());
				map.put("loanEmi", loan_emiamount.getText().toString());
				map.put("loanEmidate", String.valueOf(cal_emi.getTimeInMillis()));
				map.put("loanTenureYear", years[spinner_loanyear.getSelectedItemPosition()]);
				map.put("loanTenureMonth", months[spinner_loanmonth.getSelectedItemPosition()]);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
			
		}
	}
	
	
	/**
	 * Fixed category table; within a type and direction, the order here is the order shown in the
	 * spinner.
	 */
	private void _create_categories() {
		_addCategory("Cash Transaction", "Income", "Salary");
		_addCategory("Cash Transaction", "Income", "Rent");
		_addCategory("Cash Transaction", "Income", "Shop Income");
		_addCategory("Cash Transaction", "Income", "Sale");
		// "Borrow money" and "Receive Lending" match the Lend/Borrow test, so they show and
		// require the person's name.
		_addCategory("Cash Transaction", "Income", "Borrow money");
		_addCategory("Cash Transaction", "Income", "Receive Lending");
		_addCategory("Cash Transaction", "Income", "Other sources");
		_addCategory("Cash Transaction", "Expense", "Bill Payment");
		_addCategory("Cash Transaction", "Expense", "Expense on Vehicle");
		_addCategory("Cash Transaction", "Expense", "Recharge");
		_addCategory("Cash Transaction", "Expense", "Shopping");
		_addCategory("Cash Transaction", "Expense", "Leisure");
		_addCategory("Cash Transaction", "Expense", "Property");
		_addCategory("Cash Transaction", "Expense", "Food");
		_addCategory("Cash Transaction", "Expense", "Lend money");
		_addCategory("Cash Transaction", "Expense", "Repay Borrowing");
		_addCategory("Cash Transaction", "Expense", "Others");
		
		_addCategory("Bank Transaction", "Income", "Salary");
		_addCategory("Bank Transaction", "Income", "Rent");
		_addCategory("Bank Transaction", "Income", "Shop Income");
		_addCategory("Bank Transaction", "Income", "Sale");
		_addCategory("Bank Transaction", "Income", "Borrow money");
		_addCategory("Bank Transaction", "Income", "Receive Lending");
		_addCategory("Bank Transaction", "Income", "Other sources");
		_addCategory("Bank Transaction", "Expense", "Shopping");
		_addCategory("Bank Transaction", "Expense", "Recharge");
		_addCategory("Bank Transaction", "Expense", "Bill Payment");
		_addCategory("Bank Transaction", "Expense", "Expense on Vehicle");
		_addCategory("Bank Transaction", "Expense", "Leisure");
		_addCategory("Bank Transaction", "Expense", "Property");
		_addCategory("Bank Transaction", "Expense", "Food");
		_addCategory("Bank Transaction", "Expense", "Transfer to relative");
		_addCategory("Bank Transaction", "Expense", "Lend money");
		_addCategory("Bank Transaction", "Expense", "Repay Borrowing");
		_addCategory("Bank Transaction", "Expense", "Others");
		
		_addCategory("Loan", "Income", "Home Loan");
		_addCategory("Loan", "Income", "Personal Loan");
		_addCategory("Loan", "Income", "Consumer Loan");
		_addCategory("Loan", "Income", "Student Loan");
		_addCategory("Loan", "Income", "Car Loan");
		_addCategory("Loan", "Income", "Other Loan");
		_addCategory("Loan", "Expense", "Home Loan Repayment");
		_addCategory("Loan", "Expense", "Personal Loan Repayment");
		_addCategory("Loan", "Expense", "Consumer Loan Repayment");
		_addCategory("Loan", "Expense", "Student Loan Repayment");
		_addCategory("Loan", "Expense", "Car Loan Repayment");
		_addCategory("Loan", "Expense", "Other Loan Repayment");
		
		
		// Investment Income entries contain the panel keywords too, so "Received from Mutual Fund"
		// and "Break Fixed Deposit" show the fund and deposit panels.
		_addCategory("Investment", "Income", "Received from Mutual Fund");
		_addCategory("Investment", "Income", "Received Insurance money");
		_addCategory("Investment", "Income", "Stocks sale/ dividend");
		_addCategory("Investment", "Income", "Break Fixed Deposit");
		_addCategory("Investment", "Income", "Other Investments income");
		_addCategory("Investment", "Expense", "Mutual Fund");
		_addCategory("Investment", "Expense", "Insurance");
		// "Stocks" is the category that locks the amount and lets the watchers compute it from
		// rate, quantity and charges.
		_addCategory("Investment", "Expense", "Stocks");
		_addCategory("Investment", "Expense", "Fixed Deposit");
		_addCategory("Investment", "Expense", "Other Investments");
		
	}
	
	
	/**
	 * Appends one category row. It replaces the map field, so calling it discards whatever map
	 * held.
	 */
	private void _addCategory(final String _type, final String _category, final String _sub_category) {
		map = new HashMap<>();
		map.put("type", _type);
		map.put("category", _category);
		map.put("subcategory", _sub_category);
		category_maplist.add(map);
	}
	
	
	/**
	 * Replaces category_head with the subcategories whose type and category match, then sets a new
	 * adapter, which resets the selection to the first entry. ("Loan", "Expense") yields the six
	 * repayment entries.
	 */
	private void _display_list(final String _type, final String _category) {
		category_head.clear();
		n = 0;
		for(int _repeat64 = 0; _repeat64 < category_maplist.size(); _repeat64++) {
			if (category_maplist.get((int)(n)).get("type").toString().equals(_type) && category_maplist.get((int)(n)).get("category").toString().equals(_category)) {
				category_head.add(category_maplist.get((int)(n)).get("subcategory").toString());
			}
			n++;
		}
		category_spinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, category_head));
		((ArrayAdapter)category_spinner.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Card payment writes one card-side Expense record; "Atype" is "Card Account" and the card
	 * name goes under "Card".
	 */
	private void _spinner05() {
		if (!(edit_bank1.getText().toString().length() > 0 )) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Credit Card Account");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", "Card Transaction");
			map.put("Expense", edit_amount.getText().toString());
			map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put("Card", edit_bank1.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
		}
	}
	
	
	/**
	 * Loan writes a loan-side Expense and a bank-side Income record. It also needs an interest
	 * rate, and every category listed for this type contains "Loan", so both records carry the
	 * loan details.
	 */
	private void _spinner06() {
		if (!(edit_bank1.getText().toString().length() > 0 && edit_bank2.getText().toString().length() > 0 && loan_interest.getText().toString().length() > 0)) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Accounts");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put("Expense", edit_amount.getText().toString());
			map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Btype", banklist2.get(bank_spinner2.getSelectedItemPosition()));
			// Keys "Loan" and "Bank" come from the four-letter prefixes of the two account kinds.
			map.put(banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4), edit_bank2.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			if (category_head.get(category_spinner.getSelectedItemPosition()).contains("Loan")) {
				map.put("loanPerson", loan_name.getText().toString());
				map.put("loanInterest", loan_interest.getText().toString());
				map.put("loanEmi", loan_emiamount.getText().toString());
				map.put("loanEmidate", String.valueOf(cal_emi.getTimeInMillis()));
				map.put("loanTenureYear", years[spinner_loanyear.getSelectedItemPosition()]);
				map.put("loanTenureMonth", months[spinner_loanmonth.getSelectedItemPosition()]);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put("Income", edit_amount.getText().toString());
			map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Btype", banklist2.get(bank_spinner2.getSelectedItemPosition()));
			map.put(banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4), edit_bank2.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			if (category_head.get(category_spinner.getSelectedItemPosition()).contains("Loan")) {
				map.put("loanPerson", loan_name.getText().toString());
				map.put("loanInterest", loan_interest.getText().toString());
				map.put("loanEmi", loan_emiamount.getText().toString());
				map.put("loanEmidate", String.valueOf(cal_emi.getTimeInMillis()));
				map.put("loanTenureYear", years[spinner_loanyear.getSelectedItemPosition()]);
				map.put("loanTenureMonth", months[spinner_loanmonth.getSelectedItemPosition()]);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
			
		}
	}
	
	
	/**
	 * Repayment writes a bank-side Expense and a loan-side Income record with the chosen repayment
	 * category and no loan details.
	 */
	private void _spinner07() {
		if (!(edit_bank1.getText().toString().length() > 0 && edit_bank2.getText().toString().length() > 0 )) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Accounts");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put("Expense", edit_amount.getText().toString());
			map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Btype", banklist2.get(bank_spinner2.getSelectedItemPosition()));
			map.put(banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4), edit_bank2.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			
			
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put("Income", edit_amount.getText().toString());
			map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Btype", banklist2.get(bank_spinner2.getSelectedItemPosition()));
			map.put(banklist2.get(bank_spinner2.getSelectedItemPosition()).substring(0, 4), edit_bank2.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
			
		}
	}
	
	
	/**
	 * Investment writes one record with the amount under the direction key, the investment account
	 * name, and the details for whichever panel the category matches.
	 */
	private void _spinner08() {
		if (!(edit_bank1.getText().toString().length() > 0 && edit_accountname.getText().toString().length() > 0 )) {
			SketchwareUtil.showMessage(getApplicationContext(), "Add Transaction Account");
			
		}
		else {
			map = new HashMap<>();
			map.put("Date", String.valueOf(cal.getTimeInMillis()));
			map.put("Transaction", banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4).concat(" Transaction"));
			map.put(income, edit_amount.getText().toString());
			map.put("Category", category_head.get(category_spinner.getSelectedItemPosition()));
			map.put("Notes", edit_notes.getText().toString());
			map.put("Atype", banklist.get(bank_spinner1.getSelectedItemPosition()));
			map.put(banklist.get(bank_spinner1.getSelectedItemPosition()).substring(0, 4), edit_bank1.getText().toString());
			map.put("Items", new Gson().toJson(item_maplist));
			if (path != "") {
				map.put("bill_pic", base64image);
			}
			map.put("invest_account", edit_accountname.getText().toString());
			
			
			// Also true for "Received from Mutual Fund", so fund details are stored on income too.
			if (category_head.get(category_spinner.getSelectedItemPosition()).contains("Mutual Fund")) {
				map.put("mf_fundname", mf_name.getText().toString());
				map.put("mf_nav", mf_nav.getText().toString());
			}
			// "Fixed" matches both "Fixed Deposit" and "Break Fixed Deposit".
			if (category_head.get(category_spinner.getSelectedItemPosition()).contains("Fixed")) {
				map.put("fd_name", fd_name.getText().toString());
				map.put("fd_interest", fd_interestrate.getText().toString());
				map.put("fdTenureYear", years[fd_year.getSelectedItemPosition()]);
				map.put("fdTenureMonth", months[fd_month.getSelectedItemPosition()]);
				map.put("fd_maturity", fd_maturity.getText().toString());
				map.put("fd_compounding", compoundings[compounded.getSelectedItemPosition()]);
				
			}
			// Both "Stocks" and "Stocks sale/ dividend" store the share details.
			if (category_head.get(category_spinner.getSelectedItemPosition()).contains("Stocks")) {
				map.put("stock_name", stock_name.getText().toString());
				map.put("stock_rate", stock_rate.getText().toString());
				map.put("stock_quantity", stock_quantity.getText().toString());
				map.put("stock_charges", stock_charges.getText().toString());
				
			}
			user_data.push().updateChildren(map);
			allDatamapList.add(map);
			sp.edit().putString("allList", new Gson().toJson(allDatamapList)).commit();
			SketchwareUtil.showMessage(getApplicationContext(), "Data added");
			finish();
		}
	}
	
	/**
	 * Row views for the transaction-type dialog. getView reads the dialoglist field, which is the
	 * same list initializeLogic passes in.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter (ArrayList<HashMap<String, Object>> _arr) {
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
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row view is reused; a new one is inflated only when none is given.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.dialog_listitem, null);
			}
			
			final TextView textview1 = _view.findViewById(R.id.dialoglistitemTextView1);
			final TextView textview2 = _view.findViewById(R.id.dialoglistitemTextView2);
			
			textview1.setText(dialoglist.get(_position).get("title").toString());
			textview2.setText(dialoglist.get(_position).get("detail").toString());
			
			return _view;
		}
	}
	
}
