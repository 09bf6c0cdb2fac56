/*
 * Shows one saved transaction read-only. The record arrives as a JSON string in the intent extra
 * "data" and is parsed with Gson into a map. initializeLogic fills the date, transaction and
 * category, then shows or hides each optional section (notes, name, investment account, bill
 * picture, accounts, item list, loan, mutual fund, fixed deposit, stocks) depending on which keys
 * the map holds. Amounts are written through _setTextOf, which prefixes the currency saved in the
 * "sp" preferences. Two text watchers read the same map to recompute a fund's current value and a
 * stock's profit from rates the user types.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DetailsActivity extends Activity {
	
	/**
	 * The parsed record; replaced in initializeLogic and read later by the text watchers and the
	 * bill picture listener, so they must only fire after onCreate has finished.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<String> key_list = new ArrayList<>();
	/**
	 * Reused for the transaction date; loan EMI dates use their own Calendar so this one is not
	 * disturbed.
	 */
	private Calendar cal = Calendar.getInstance();
	
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear19;
	private LinearLayout linear21;
	private LinearLayout linear22;
	private LinearLayout linear_name;
	private TextView textview1;
	private TextView textview11;
	private TextView textview2;
	private TextView textview12;
	private TextView textview3;
	private TextView textview13;
	private TextView textview4;
	private TextView edittext4;
	private TextView textview5;
	private TextView edittext5;
	private TextView textview6;
	private TextView edittext6;
	private TextView textview7;
	private TextView edittext7;
	private TextView textview8;
	private TextView edittext8;
	private TextView textview10;
	private TextView edittext10;
	private TextView edittext_name;
	private ImageView imageview1;
	private LinearLayout linear_investAccount;
	private TextView textview_investAccount;
	private LinearLayout linearmf;
	private TextView textview_mfname;
	private TextView textview_mfnav;
	private TextView textview_mfTotal;
	private EditText edittext_nav;
	private Button button_nav;
	private LinearLayout linear_items;
	private LinearLayout loanlinear;
	private TextView loan_person;
	private TextView loan_interest;
	private TextView loan_emi;
	private TextView loan_emidate;
	private TextView loan_tenure;
	private LinearLayout fdlinear;
	private TextView fd_person;
	private TextView fd_interest;
	private TextView fd_compounding;
	private TextView fd_tenure;
	private TextView fd_maturity;
	private LinearLayout stocks_linear;
	private TextView stocks_name;
	private TextView stocks_rate;
	private TextView stocks_quantity;
	private TextView stocks_value;
	private TextView stocks_charges;
	private EditText stocks_newrate;
	private TextView stocks_profit;
	private TextView stocks_profitpercent;
	
	/**
	 * Source of the "currency" string used by _setTextOf; it is assigned in initialize, so no
	 * amount can be formatted before that runs.
	 */
	private SharedPreferences sp;
	
	ImageView imgback;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.details);
		imgback = findViewById(R.id.idimgback);
		// initialize must run before initializeLogic, because initializeLogic writes into the
		// views and preferences that initialize looks up.
		initialize(_savedInstanceState);
		initializeLogic();
		imgback.setOnClickListener(new BackClickListener());
	}
	
	/**
	 * Binds every view from the details layout, opens the "sp" preferences and attaches the
	 * listeners. The watchers only react to typing, so attaching them before the map is filled
	 * does no work yet.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear19 = findViewById(R.id.linear19);
		linear21 = findViewById(R.id.linear21);
		linear22 = findViewById(R.id.linear22);
		linear_name = findViewById(R.id.linear_name);
		textview1 = findViewById(R.id.textview1);
		textview11 = findViewById(R.id.textview11);
		textview2 = findViewById(R.id.textview2);
		textview12 = findViewById(R.id.textview12);
		textview3 = findViewById(R.id.textview3);
		textview13 = findViewById(R.id.textview13);
		textview4 = findViewById(R.id.textview4);
		edittext4 = findViewById(R.id.edittext4);
		textview5 = findViewById(R.id.textview5);
		edittext5 = findViewById(R.id.edittext5);
		textview6 = findViewById(R.id.textview6);
		edittext6 = findViewById(R.id.edittext6);
		textview7 = findViewById(R.id.textview7);
		edittext7 = findViewById(R.id.edittext7);
		textview8 = findViewById(R.id.textview8);
		edittext8 = findViewById(R.id.edittext8);
		textview10 = findViewById(R.id.textview10);
		edittext10 = findViewById(R.id.edittext10);
		edittext_name = findViewById(R.id.edittext_name);
		imageview1 = findViewById(R.id.detailsImageView1);
		linear_investAccount = findViewById(R.id.linear_investAccount);
		textview_investAccount = findViewById(R.id.textview_investAccount);
		linearmf = findViewById(R.id.detailMF);
		textview_mfname = findViewById(R.id.detailmf_name);
		textview_mfnav = findViewById(R.id.detailmf_nav);
		textview_mfTotal = findViewById(R.id.detailmf_total);
		edittext_nav = findViewById(R.id.detailsEditTextNav);
		button_nav = findViewById(R.id.detailsButtonNav);
		linear_items = findViewById(R.id.details_linear_item);
		loanlinear = findViewById(R.id.detailLinearLoan);
		loan_person = findViewById(R.id.detailLoan_name);
		loan_interest = findViewById(R.id.detailLoan_interest);
		loan_emi = findViewById(R.id.detailLoan_emi);
		loan_emidate = findViewById(R.id.detailLoan_emidate);
		loan_tenure = findViewById(R.id.detailLoan_tenure);
		fdlinear = findViewById(R.id.detailLinearFd);
		fd_person = findViewById(R.id.fd_person);
		fd_interest = findViewById(R.id.fd_intrate);
		fd_compounding = findViewById(R.id.fd_compounding);
		fd_tenure = findViewById(R.id.fd_tenure);
		fd_maturity = findViewById(R.id.fd_maturity);
		stocks_linear = findViewById(R.id.stocks_linear);
		stocks_name = findViewById(R.id.stocks_name);
		stocks_rate = findViewById(R.id.stocks_rate);
		stocks_quantity = findViewById(R.id.stocks_quantity);
		stocks_value = findViewById(R.id.stocks_value);
		stocks_charges = findViewById(R.id.stocks_charges);
		stocks_newrate = findViewById(R.id.stocks_current_rate);
		stocks_profit = findViewById(R.id.stocks_profit);
		stocks_profitpercent = findViewById(R.id.stocks_profitpercent);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		edittext_nav.addTextChangedListener(new NavTextWatcher());
		stocks_newrate.addTextChangedListener(new StockRateTextWatcher());
		imageview1.setOnClickListener(new BillPicClickListener());
		button_nav.setOnClickListener(new NavLinkClickListener());
	}
	
	private void initializeLogic() {
		// The date, transaction and category views are disabled so the record's header cannot be
		// edited here.
		textview11.setEnabled(false);
		textview12.setEnabled(false);
		textview13.setEnabled(false);
		// Gson turns JSON numbers in an Object-valued map into Double, which is why numeric fields
		// below are read back with toString and Double.parseDouble.
		map = new Gson().fromJson(getIntent().getStringExtra("data"), new MapTypeToken().getType());
		SketchwareUtil.getAllKeysFromMap(map, key_list);
		// The date is stored as milliseconds but arrives as a Double, whose text may be in
		// exponent form such as "1.6E12". parseDouble accepts that, and the cast to long gives the
		// millisecond value.
		cal.setTimeInMillis((long)(Double.parseDouble(map.get("Date").toString())));
		textview11.setText(new SimpleDateFormat("dd MMM yyyy").format(cal.getTime()));
		if (map.containsKey("Transaction")) {
			textview12.setText(map.get("Transaction").toString());
		}
		if (map.containsKey("Category")) {
			textview13.setText(map.get("Category").toString());
		}
		// Notes, Name and invest_account follow the same rule: their row is shown only when the
		// key exists and its text is non-empty, and is hidden otherwise.
		if (map.containsKey("Notes")) {
			if (!map.get("Notes").toString().equals("")) {
				linear21.setVisibility(View.VISIBLE);
				edittext8.setText(map.get("Notes").toString());
			}
			else {
				linear21.setVisibility(View.GONE);
			}
		}
		else {
			linear21.setVisibility(View.GONE);
		}
		
		if (map.containsKey("Name")) {
			if (!map.get("Name").toString().equals("")) {
				linear_name.setVisibility(View.VISIBLE);
				edittext_name.setText(map.get("Name").toString());
			}
			else {
				linear_name.setVisibility(View.GONE);
			}
		}
		else {
			linear_name.setVisibility(View.GONE);
		}
		
		if (map.containsKey("invest_account")) {
			if (!map.get("invest_account").toString().equals("")) {
				linear_investAccount.setVisibility(View.VISIBLE);
				textview_investAccount.setText(map.get("invest_account").toString());
			}
			else {
				linear_investAccount.setVisibility(View.GONE);
			}
		}
		else {
			linear_investAccount.setVisibility(View.GONE);
		}
		

		// the bill picture is stored as a Base64 string
		if (map.containsKey("bill_pic")) {
			imageview1.setVisibility(View.VISIBLE);
			byte[] decodedString = Base64.decode(map.get("bill_pic").toString(), Base64.DEFAULT);
   			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
   			imageview1.setImageBitmap(decodedByte);
		} else {
			imageview1.setVisibility(View.GONE);
		}
		
		// These two rows are always hidden on this screen, whatever the record holds.
		linear18.setVisibility(View.GONE);
		linear19.setVisibility(View.GONE);
		// the first four characters of the account type are also the key of the account name
		if (map.containsKey("Income")) {
			_setTextOf(edittext7, Double.parseDouble(map.get("Income").toString()));
			if (map.containsKey("Atype")) {
				linear17.setVisibility(View.VISIBLE);
				if (map.containsKey("Category")) {
					// For income, a "Cash Withdrawal" labels the first account as the source and
					// any other category labels it as the destination. For example, Atype "Bank
					// Account" gives the label "From Bank", and edittext4 shows map.get("Bank").
					// substring(0, 4) needs Atype to hold at least four characters.
					if (map.get("Category").toString().equals("Cash Withdrawal")) {
						textview4.setText("From ".concat(map.get("Atype").toString().substring(0, 4)));
					}
					else {
						textview4.setText("To ".concat(map.get("Atype").toString().substring(0, 4)));
					}
				}
				edittext4.setText(map.get(map.get("Atype").toString().substring(0, 4)).toString());
			}
			else {
				linear17.setVisibility(View.GONE);
				textview4.setText("To Account");
			}
			// With a Btype, the record is a transfer between two accounts, so the first account is
			// relabelled "From" whatever the category says.
			if (map.containsKey("Btype")) {
				linear22.setVisibility(View.VISIBLE);
				if (map.containsKey("Atype")) {
					textview4.setText("From ".concat(map.get("Atype").toString().substring(0, 4)));
				}
				// For a second bank account, the name is read from "Bank2" instead of the
				// four-character key, and the label takes Atype's prefix. Without "Bank2" it falls
				// back to the Btype prefix, as any other account type does.
				if (map.get("Btype").toString().equals("Bank Account")) {
					if (map.containsKey("Bank2")) {
						if (map.containsKey("Atype")) {
							textview10.setText("To ".concat(map.get("Atype").toString().substring(0, 4)));
						}
						edittext10.setText(map.get("Bank2").toString());
					}
					else {
						textview10.setText("To ".concat(map.get("Btype").toString().substring(0, 4)));
						edittext10.setText(map.get(map.get("Btype").toString().substring(0, 4)).toString());
					}
				}
				else {
					textview10.setText("To ".concat(map.get("Btype").toString().substring(0, 4)));
					edittext10.setText(map.get(map.get("Btype").toString().substring(0, 4)).toString());
				}
			}
			else {
				linear22.setVisibility(View.GONE);
			}
		}
		else {
			// Mirrors the income branch with the labels flipped: only "Cash Deposit" makes the
			// first account a destination. Unlike income, no "From" relabel is applied when Btype
			// is present.
			if (map.containsKey("Expense")) {
				_setTextOf(edittext7, Double.parseDouble(map.get("Expense").toString()));
				if (map.containsKey("Atype")) {
					if (map.containsKey("Category")) {
						if (map.get("Category").toString().equals("Cash Deposit")) {
							textview4.setText("To ".concat(map.get("Atype").toString().substring(0, 4)));
						}
						else {
							textview4.setText("From ".concat(map.get("Atype").toString().substring(0, 4)));
						}
					}
					linear17.setVisibility(View.VISIBLE);
					edittext4.setText(map.get(map.get("Atype").toString().substring(0, 4)).toString());
				}
				else {
					// Without Atype the label is still set, but its row is hidden.
					textview4.setText("From Account");
					linear17.setVisibility(View.GONE);
				}
				if (map.containsKey("Btype")) {
					linear22.setVisibility(View.VISIBLE);
					if (map.get("Btype").toString().equals("Bank Account")) {
						if (map.containsKey("Bank2")) {
							if (map.containsKey("Atype")) {
								textview10.setText("To ".concat(map.get("Atype").toString().substring(0, 4)));
							}
							edittext10.setText(map.get("Bank2").toString());
						}
						else {
							textview10.setText("To ".concat(map.get("Btype").toString().substring(0, 4)));
							edittext10.setText(map.get(map.get("Btype").toString().substring(0, 4)).toString());
						}
					}
					else {
						textview10.setText("To ".concat(map.get("Btype").toString().substring(0, 4)));
						edittext10.setText(map.get(map.get("Btype").toString().substring(0, 4)).toString());
					}
				}
				else {
					linear22.setVisibility(View.GONE);
				}
			}
		}
		// "Items" holds a JSON array as a string inside the record, so it is parsed a second time
		// into a list of maps.
		if (map.containsKey("Items")) {
			
			String data = map.get("Items").toString();
			ArrayList<HashMap<String, Object>> listHashMap = new ArrayList<>();
			listHashMap = new Gson().fromJson(data, new ItemListTypeToken().getType());
			if (listHashMap.size() > 0) {
				linear_items.setVisibility(View.VISIBLE);
				// keep only the header row before adding the items
				View v = linear_items.getChildAt(0);
				linear_items.removeAllViews();
				linear_items.addView(v);
				// Each item needs the "item", "rate", "quantity", "unit" and "total" keys.
				// Quantity and unit are joined with a space, and rate and total are formatted as
				// currency.
				for(int i = 0; i < listHashMap.size(); i++) {
					View _view = getLayoutInflater().inflate(R.layout.item_details2, null);
				
					TextView c1 = _view.findViewById(R.id.itemdetailsName);
					TextView c2 = _view.findViewById(R.id.itemdetailsRate);
					TextView c3 = _view.findViewById(R.id.itemdetailsQuantity);
					TextView c4 = _view.findViewById(R.id.itemdetailsTotal);
				
					c1.setText(listHashMap.get(i).get("item").toString());
					c3.setText(String.valueOf(listHashMap.get(i).get("quantity").toString()).concat(" ").concat(listHashMap.get(i).get("unit").toString()));
					_setTextOf(c2, Double.parseDouble(listHashMap.get(i).get("rate").toString()));
					_setTextOf(c4, Double.parseDouble(listHashMap.get(i).get("total").toString()));
					linear_items.addView(_view);
				}
			}
			else {
				linear_items.setVisibility(View.GONE);
			}
		}
		else {
			linear_items.setVisibility(View.GONE);
		}
		// When "loanPerson" exists, the loanInterest, loanEmi, loanEmidate, loanTenureYear and
		// loanTenureMonth keys are read without checks. An empty EMI is shown as a zero amount.
		if (map.containsKey("loanPerson")) {
			loanlinear.setVisibility(View.VISIBLE);
			loan_person.setText(map.get("loanPerson").toString());
			loan_interest.setText(map.get("loanInterest").toString().concat(" %"));
			if (!map.get("loanEmi").toString().equals("")) {
				_setTextOf(loan_emi, Double.parseDouble(map.get("loanEmi").toString()));
			}
			else {
				_setTextOf(loan_emi, 0);
			}
			Calendar calemi = Calendar.getInstance();
			calemi.setTimeInMillis((long)(Double.parseDouble(map.get("loanEmidate").toString())));
			loan_emidate.setText(new SimpleDateFormat("dd MMM yyyy").format(calemi.getTime()));
			// The tenure is joined without spaces before the units: a year of "2" and a month of
			// "6" show as "2years, 6months".
			loan_tenure.setText(String.valueOf(map.get("loanTenureYear").toString()).concat("years, ").concat(map.get("loanTenureMonth").toString()).concat("months"));
		}
		else {
			loanlinear.setVisibility(View.GONE);
		}
		// The mutual fund section appears only on expense records. An empty purchase NAV shows
		// blank rather than zero, and NavTextWatcher reads the same "mf_nav" key.
		if (map.containsKey("mf_fundname")) {
			if (map.containsKey("Expense")) {
				linearmf.setVisibility(View.VISIBLE);
				textview_mfname.setText(map.get("mf_fundname").toString());
				if (!map.get("mf_nav").toString().equals("")) {
					_setTextOf(textview_mfnav, Double.parseDouble(map.get("mf_nav").toString()));
				}
				else {
					textview_mfnav.setText("");
				}
			}
			else {
				linearmf.setVisibility(View.GONE);
			}
		}
		else {
			linearmf.setVisibility(View.GONE);
		}
		// The fixed deposit section also appears only on expense records. It expects fd_name,
		// fdTenureYear, fdTenureMonth, fd_compounding and fd_maturity whenever fd_interest exists,
		// and an empty maturity shows blank.
		if (map.containsKey("fd_interest")) {
			if (map.containsKey("Expense")) {
				fdlinear.setVisibility(View.VISIBLE);
				fd_person.setText(map.get("fd_name").toString());
				fd_interest.setText(map.get("fd_interest").toString().concat(" %"));
				fd_tenure.setText(String.valueOf(map.get("fdTenureYear").toString()).concat("years, ").concat(map.get("fdTenureMonth").toString()).concat("months"));
				fd_compounding.setText(map.get("fd_compounding").toString());
				if (!map.get("fd_maturity").toString().equals("")) {
					_setTextOf(fd_maturity, Double.parseDouble(map.get("fd_maturity").toString()));
				}
				else {
					fd_maturity.setText("");
				}
			}
			else {
				fdlinear.setVisibility(View.GONE);
			}
		}
		else {
			fdlinear.setVisibility(View.GONE);
		}
		// The stocks section appears for both income and expense records. An empty rate shows a
		// zero amount with currency, while empty charges show a bare "0" without the currency
		// prefix.
		if (map.containsKey("stock_name")) {
			stocks_linear.setVisibility(View.VISIBLE);
			stocks_name.setText(map.get("stock_name").toString());
			if (!map.get("stock_rate").toString().equals("")) {
				_setTextOf(stocks_rate, Double.parseDouble(map.get("stock_rate").toString()));
			}
			else {
				_setTextOf(stocks_rate, 0);
			}
			stocks_quantity.setText(map.get("stock_quantity").toString());
			if (!map.get("stock_charges").toString().equals("")) {
				_setTextOf(stocks_charges, Double.parseDouble(map.get("stock_charges").toString()));
			}
			else {
				stocks_charges.setText("0");
			}
		}
		else {
			stocks_linear.setVisibility(View.GONE);
		}
	}
	
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	
	// formats an amount with the saved currency symbol, rupee sign by default
	private void _setTextOf (final TextView _tv, final double _num) {
		if (sp.getString("currency", "").equals("")) {
			// The "0.00" pattern always gives two decimals and no grouping: 1234.5 with currency
			// "$" becomes "$ 1234.50". The decimal separator follows the default locale.
			_tv.setText("\u20a8 ".concat(new DecimalFormat("0.00").format(_num)));
		}
		else {
			_tv.setText(sp.getString("currency", "").concat(" ".concat(new DecimalFormat("0.00").format(_num))));
		}
	}
	
	/**
	 * Current value = amount spent × current NAV ÷ NAV at purchase. Spending 1000 at a NAV of 20
	 * and typing 25 shows 1250.00.
	 */
	class NavTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Input of one character or less clears the total instead of computing, so a value is
			// only computed from two characters on. Records without "Expense" ignore the input
			// entirely.
			if (s.length() > 1) {
				if (map.containsKey("Expense")) {
					// Requires the "mf_nav" key and a non-empty purchase NAV; otherwise the field
					// shows an error and nothing is computed.
					if (map.get("mf_nav").toString().length() > 0) {
						double currentNav = Double.parseDouble(s.toString());
						double totalSpent = Double.parseDouble(map.get("Expense").toString());
						double buyingNav = Double.parseDouble(map.get("mf_nav").toString());
						_setTextOf(textview_mfTotal, totalSpent * currentNav / buyingNav);
					}
					else {
						edittext_nav.setError("NAV at purchase not found");
					}
				}
			}
			else {
				textview_mfTotal.setText("");
			}	
		}
	
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	}
	
	class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Closes the screen and returns to whatever activity started it.
			finish();
		}
	}

	class NavLinkClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Opens the page in whichever app handles ACTION_VIEW for web links, so the user can
			// look up a current NAV to type into the field.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amfiindia.com/net-asset-value")));
		}
	}
	/**
	 * The recorded amount (Income, else Expense, else 0) is taken as the price paid. Value = typed
	 * rate × quantity, profit = value − price, and percent = profit × 100 ÷ price. Quantity 10,
	 * amount 1000 and rate 120 give 1200.00, 200.00 and "20.00 %".
	 */
	class StockRateTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() > 1) {
				// stock_rate and stock_quantity must both be non-empty. stock_rate is only checked
				// here, not used in the figures, and stock_charges is not used either.
				if (map.get("stock_rate").toString().length() > 0 && map.get("stock_quantity").toString().length() > 0) {
					double price = 0;
					if (map.containsKey("Income")) {
						price = Double.parseDouble(map.get("Income").toString());
					}
					else {
						if (map.containsKey("Expense")) {
							price = Double.parseDouble(map.get("Expense").toString());
						}
					}
					double newRate = Double.parseDouble(s.toString());
					double totalQuantity = Double.parseDouble(map.get("stock_quantity").toString());
					_setTextOf(stocks_value, newRate * totalQuantity);
					_setTextOf(stocks_profit, newRate * totalQuantity - price);
					// The percentage gets the same two-decimal pattern as amounts but no currency
					// prefix.
					stocks_profitpercent.setText(new DecimalFormat("0.00").format((newRate * totalQuantity - price) * 100 / price).concat(" %"));
				}
				else {
					stocks_newrate.setError("Quantity or stock rate not found");
				}
			}
			else {
				stocks_value.setText("");
				stocks_profit.setText("");
				stocks_profitpercent.setText("");
			}	
		}
	
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	}
	/**
	 * Builds a full-screen, cancelable dialog around a zoomable view. It decodes the Base64 bill
	 * picture again from the map rather than reusing the bitmap already shown in imageview1.
	 */
	class BillPicClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			SketchwareUtil.ZoomableImageView imageview = new SketchwareUtil().new ZoomableImageView(DetailsActivity.this);
			final Dialog builder = new Dialog(DetailsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			builder.getWindow().setFlags(1024, 1024);
			builder.setContentView(imageview);
			if (map.containsKey("bill_pic")) {
				byte[] decodedString = Base64.decode(map.get("bill_pic").toString(), Base64.DEFAULT);
				imageview.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
			}
			builder.setCancelable(true);
			builder.show();
		}
	}
	/**
	 * Subclassing TypeToken keeps the generic HashMap type at runtime, so Gson knows what to
	 * build.
	 */
	class MapTypeToken extends TypeToken<HashMap<String, Object>> {
	}
	
	/**
	 * Same technique for the list of item maps stored under "Items".
	 */
	class ItemListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
	}
}
