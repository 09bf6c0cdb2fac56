/*
 * Runs the signed-in user's money home screen. It mirrors the user's records from a Firebase
 * Realtime Database node into a JSON cache held in SharedPreferences under "allList", then
 * rebuilds every view from that cache. Each database child event triggers a full read of the node,
 * rewrites the cache and calls _parseData, which sorts records into seven account lists and fills
 * the transaction list. _setData follows and totals those lists into the category tiles and the
 * drawer's asset and liability figures. Search, the account spinner and the period spinner each
 * decode the cached JSON again and then narrow it or chart it. List positions double as indexes
 * into the stored database keys, so edit and delete are offered only while nothing is filtered
 * out.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Holds the home pane (transaction list with category tiles), a graphs pane, a contact pane and a
 * web pane in one layout. It switches between them by changing visibility rather than by starting
 * new screens.
 */
public class BalanceActivity extends Activity 
{
    /**
     * Day counts for the period spinner. Index i matches the i-th label added to spinnerArray2 in
     * initialize, so a selected position reads straight out of this array: position 7, "Last 2
     * years", gives 730.
     */
    Integer[] periods = {
        7,
        14,
        30,
        60,
        90,
        180,
        365,
        730
    };
    
    /**
     * Starts true because initializeLogic opens on the home pane; _setSelection keeps it in step
     * with the pane that is shown.
     */
    private boolean atHome = true;

	/**
	 * Set to 1 in onStop. Once it is 1, _parseData restores the list scroll state saved in pc, so
	 * returning to the screen keeps the list where it was.
	 */
	int par = 0;
	/**
	 * Shared row counter, kept as a double and cast on each use. _parseData, _total and _refresh
	 * each reset it to 0 before their loops, so none of them may run inside another's loop.
	 */
	private double n = 0;
	/**
	 * Running sums written by _total and _refresh. Each call overwrites them, so read them only
	 * right after the call that filled them.
	 */
	private double income = 0;
	private double expense = 0;
	
	/**
	 * Scratch map holding the record most recently picked by a loop or decoded in onStart; several
	 * methods overwrite it.
	 */
	private HashMap<String, Object> map = new HashMap<String, Object>();
	
	/**
	 * Result of the last _total call: income minus expense of the list it was given.
	 */
	private double total = 0;
	/**
	 * asset and liability are reset to 0 by every _setData call before being rebuilt and shown in
	 * the drawer.
	 */
	private double asset = 0;
	private double liability = 0;
	
	/**
	 * Symbol picked in the currency dialog; display code reads the symbol back from the "currency"
	 * preference instead of from this field.
	 */
	private String currency = "";

	//Currencies
	String[] symbols = {"\u20B9", "$", "\u20A8",  "\u00A3", "\u200E\u060B\u200E", "\u0E3F", "\u20A1", "\u00A2", "\u00A4", "\u20A2", "\u20AB", "\u058F", "\u00A5", "\u20A0", "\u20AC", "\u20A3", "\u20B2", "\u20B4", "\u20BE", "\uFDFC", "\u17DB", "\u20A9", "\u20B1", "\u20BD", "\u20BA", "\u20A4", "\u20BF", "\u20A6", "\u20A7", "\u20AA", "\u20AD", "\u09F3", "\u20B8", "\u20AE"};
	
	/**
	 * Display names shown beside the symbol at the same index in the currency spinner.
	 */
	String[] labels = {"Rupee", "Dollar", "Rupee", "Pound", "Afghan afghani", "Baht", "Costa Rican Colón", "Cent", "Currency", "Brazilian cruzeiro", "Vietnamese Dong", "Dram", "Yen", "Euro-currency", "Euro", "French Franc", "Paraguayan Guaraní", "Ukrainian Hryvnia", "Georgian Lari", "Rial", "Riel", "Won", "Peso", "Ruble", "Turkish Lira", "Lira", "Bitcoin", "Naira", "Peseta", "Israeli new Shekel", "Kip", "Taka", "Kazakh teñge", "Mongolian tögrög"};
	
	//Lists
	private ArrayList<HashMap<String, Object>> maplist = new ArrayList<>();
	/**
	 * The records currently listed. _parseData replaces it with the full cached list; search and
	 * the account filter replace it with a narrowed copy decoded from saved.
	 */
	private ArrayList<HashMap<String, Object>> allDataList = new ArrayList<>();

	/**
	 * Per-account lists refilled by _parseData. The lists array below is built from these same
	 * objects, so they must be cleared and refilled, never reassigned, or lists would keep
	 * pointing at stale copies.
	 */
	private ArrayList<HashMap<String, Object>> cashList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> bankList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> investmentList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> loanList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> borrowList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> lendList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> cardList = new ArrayList<>();
	/**
	 * Database keys of the user's records, added by onChildAdded and removed by onChildRemoved.
	 * Delete and edit turn a list position into a key through the same index.
	 */
	private ArrayList<String> idlist = new ArrayList<>();
	/**
	 * Labels for the period spinner, in the same order as periods.
	 */
	ArrayList<String> spinnerArray2 = new ArrayList<>();
	/**
	 * Account names for the filter spinner. When a cache exists "All Accounts" comes first, and
	 * the names after it are upper-cased and added once each.
	 */
	ArrayList<String> spinner_accounts = new ArrayList<>();
	/**
	 * Shared calendar that the row adapter resets to each row's date before formatting it.
	 */
	private Calendar cal = Calendar.getInstance();
	/**
	 * Full text of the two link labels, read before part of each is turned into a link.
	 */
	String email = "";
	String email2 = "";
	/**
	 * Reused for the add, sign-out and EMI screens; setClass replaces the target each time before
	 * it is started.
	 */
	private Intent i = new Intent();
	/**
	 * File picker intent for any type with multiple selection allowed; initialize sets these
	 * options.
	 */
	private Intent fp = new Intent(Intent.ACTION_GET_CONTENT);
	private Intent editintent = new Intent();

	/**
	 * JSON of the full cached list as last loaded, starting as an empty array. Search and the
	 * account filter decode from this string, so each run starts from every record rather than
	 * from an earlier result.
	 */
	private String saved = "[]";
	/**
	 * Row count before the last search or filter removed rows. ItemClickListener compares it with
	 * allDataList's size to tell whether anything was filtered out.
	 */
	private double length = 0;
	/**
	 * Current search or account text, matched as a substring with case ignored.
	 */
	private String query = "";
	/**
	 * Field values of the row being tested, compared against query in _search and the account
	 * filter.
	 */
	private String valueBank = "";
	private String value2 = "";
	private String valueLoan = "";
	private String valueCard = "";
	private String valueName = "";
	private String valueBank2 = "";
	/**
	 * Row index for the backward loops in _search and the account filter, kept as a double and
	 * cast on each use.
	 */
	private double r = 0;
	/**
	 * 1 when the account filter decides to keep the current row, 0 otherwise; it is reset for
	 * every row.
	 */
	private double keep = 0;
	
	/**
	 * Private preferences file "sp" holding the cached records ("allList"), the currency, the
	 * first-visit flag ("visit") and a pending edit ("new" and "position").
	 */
	private SharedPreferences sp;
	private AlertDialog.Builder dialog;
	private AlertDialog.Builder currency_select;
	private FirebaseAuth fauth;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private ChildEventListener _fdb_child_listener;
	/**
	 * This user's database node, userdata/<uid>; each record is one child under it.
	 */
	private DatabaseReference user_data;
	
	/**
	 * Tile data for the horizontal category row, rebuilt in onStart in the same order as lists.
	 */
	ArrayList<SketchwareUtil.CategoryClass> arrayListcat = new ArrayList<>();

	//Account lists in the same order as the category and drawer entries
	@SuppressWarnings("unchecked")
	final ArrayList<HashMap<String, Object>>[] lists = new ArrayList[]{cashList, bankList, investmentList, loanList, borrowList, lendList, cardList};
	
	/**
	 * Holds the expense bar chart, while graphlinear2 holds the income one; getGraphDataFor
	 * replaces their contents on every call.
	 */
	LinearLayout graphlinear1;
	private DrawerLayout drawer;
	private LinearLayout linear_out;
	private LinearLayout linear2;
	private SearchView searchview;
	private ListView listview1;
	private LinearLayout linear_home;
	private LinearLayout linear_graph;
	private LinearLayout linear_linegraph;
	private LinearLayout linear_add;
	private LinearLayout linear_mail;
	private LinearLayout linear_policy;
	private WebView webview1;
    private LinearLayout linear_contact;
    private LinearLayout linear_g;
    private LinearLayout pie_overview;
    private LinearLayout bar_overview;
        private LinearLayout line_expense;
        private LinearLayout pie_expense;
            private TextView textview14;
            private TextView textview16;
                private TextView textview5;
                private TextView textview6;
	
	/**
	 * Bottom navigation icons and labels; _setSelection recolors them to mark the active pane.
	 */
	ImageView balanceImageView1;
	ImageView balanceImageView2;
	ImageView balanceImageView3;
	ImageView balanceImageView4;
	ImageView balanceImageView5;
	
	TextView balanceTextView1;
	TextView balanceTextView2;
	TextView balanceTextView3;
	TextView balanceTextView4;
	TextView balanceTextView5;
	TextView drawer_liability;
	TextView drawer_asset;
	/**
	 * Two columns of per-category expense sums, filled as HTML by getGraphDataFor.
	 */
	TextView progresstext1;
	TextView progresstext2;
	TextView text_overview;
	TextView text_expenses;
	TextView text_income;

	/**
	 * Graph tab icons and labels; _showGraphs recolors them to mark the active tab.
	 */
	private ImageView imageview_pieoverview;
private ImageView imageview_baroverview;
private ImageView imageview_lineexpense;
private ImageView imageview_pieexpense;
	    private TextView textview_pieoverview;
            private TextView textview_baroverview;
            	private TextView textview_lineexpense;
            	private TextView textview_pieexpense;
	    
	LinearLayout graphlinear2;
	Spinner spinner3;
	Spinner spinner1;
	RecyclerView recyclerView;
	PieChart pieChart;
	PieChart pieChart2;
	HorizontalBarChart linechart;
	CardView linearsearch;
	EditText edittxt1;
	/**
	 * List scroll state saved in onStop and restored by _parseData.
	 */
	Parcelable pc;
	
	
	/**
	 * Binds views and listeners first, then runs initializeLogic once storage access is settled.
	 * That happens at once below API 23 or when both permissions are already granted, and
	 * otherwise after the permission result arrives.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
        ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.balance);
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		if (Build.VERSION.SDK_INT >= 23) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
			}
			else {
				initializeLogic();
			}
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs for this request code whether or not the permissions were granted,
		// so the screen is set up in every case.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Looks up every view, sets up both spinners and all click listeners, and attaches the
	 * database child listener last, after the views its callbacks update are bound.
	 */
	private void initialize(Bundle _savedInstanceState) 
	{
	    recyclerView = findViewById(R.id.idrvcatlist);
		linear_out = findViewById(R.id.linear_out);
		linear2 = findViewById(R.id.balanceLinearLayout2);
        linear_contact = findViewById(R.id.linear_contact);
		linear_home = findViewById(R.id.linear_home);
		linear_graph = findViewById(R.id.linear_graph);
		linear_add = findViewById(R.id.linear_add);
		linear_mail = findViewById(R.id.linear_mail);
		linear_policy = findViewById(R.id.linear_menu);
		linear_g = findViewById(R.id.graph_linear);
		pie_overview = findViewById(R.id.pie_overview);
		bar_overview = findViewById(R.id.bar_overview);
    line_expense = findViewById(R.id.line_expenses);
    pie_expense = findViewById(R.id.pie_expenses);
    linear_linegraph = findViewById(R.id.linear_linegraph);
    textview14 = findViewById(R.id.textview14);
        textview16 = findViewById(R.id.textview16);
        textview5 = findViewById(R.id.textview5);
        textview6 = findViewById(R.id.textview6);
		listview1 = findViewById(R.id.balanceListView1);
		webview1 = findViewById(R.id.webview1);
		balanceTextView1 = findViewById(R.id.balanceTextView1);
		balanceTextView2 = findViewById(R.id.balanceTextView2);
		balanceTextView3 = findViewById(R.id.balanceTextView3);
	    balanceTextView4 = findViewById(R.id.balanceTextView4);
	    balanceTextView5 = findViewById(R.id.balanceTextView5);
		balanceImageView1 = findViewById(R.id.imageview1);
		balanceImageView2 = findViewById(R.id.imageview2);
	    balanceImageView3 = findViewById(R.id.imageview3);
	    balanceImageView4 = findViewById(R.id.imageview4);
	    balanceImageView5 = findViewById(R.id.imageview5);
	    progresstext1 = findViewById(R.id.balanceTextView6);
	    progresstext2 = findViewById(R.id.balanceTextView7);
		text_overview = findViewById(R.id.text_overview);
		text_expenses = findViewById(R.id.text_expenses);
		text_income = findViewById(R.id.text_income);
		drawer = findViewById(R.id.drawer_layout);
		imageview_pieoverview = findViewById(R.id.imageview_pieoverview);
		imageview_baroverview = findViewById(R.id.imageview_baroverview);
		    imageview_lineexpense = findViewById(R.id.imageview_lineexpense);
		        imageview_pieexpense = findViewById(R.id.imageview_pieexpense);
		        textview_pieoverview = findViewById(R.id.textview_pieoverview);
		        textview_baroverview = findViewById(R.id.textview_baroverview);
		            textview_lineexpense = findViewById(R.id.textview_lineexpense);
		            textview_pieexpense = findViewById(R.id.textview_pieexpense);
		pieChart = findViewById(R.id.pieChart);
		pieChart2 = findViewById(R.id.pieChart2);
    linechart = findViewById(R.id.horizontal_chart);
		
		spinner3 = findViewById(R.id.balanceSpinner3);
		
		// All preferences used by this screen live in this one private file.
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		currency_select = new AlertDialog.Builder(this);

		//Intent for picking files
		fp.setType("*/*");
		// The picker may return several files at once.
		fp.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		//List starts from the bottom
		listview1.setStackFromBottom(true);
		
		
		//Graphs
		fauth = FirebaseAuth.getInstance();
		// Needs a signed-in user: getCurrentUser must return a user here, or this line throws.
		user_data = _firebase.getReference("userdata/"+fauth.getCurrentUser().getUid());
		graphlinear1 = findViewById(R.id.graphLinearLayout1);
		graphlinear2 = findViewById(R.id.graphLinearLayout2);
		spinner1 = findViewById(R.id.graphSpinner1);
		
		// Eight labels, one per entry of periods; adding a label here needs a matching day count
		// there.
		spinnerArray2.add("Last 7 days");
		spinnerArray2.add("Last 14 days");
		spinnerArray2.add("Last 30 days");
		spinnerArray2.add("Last 60 days");
		spinnerArray2.add("Last 90 days");
		spinnerArray2.add("Last 180 days");
		spinnerArray2.add("Last 365 days");
		spinnerArray2.add("Last 2 years");
		
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_dropdown_item, spinnerArray2);
		spinner1.setAdapter(adapter1);
		LinearLayout.LayoutParams spinnerParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		spinner1.setLayoutParams(spinnerParams1);
		spinner1.setPadding(48, 16, 48, 16);
		// A new period redraws both bar charts and the income/expense pie.
		spinner1.setOnItemSelectedListener(new GraphPeriodListener());
		
		// Choosing an account narrows the list to that account's records; position 0 restores
		// every record.
		spinner3.setOnItemSelectedListener(new AccountFilterListener());

		linear_add.setOnClickListener(new AddClickListener());
		linear_graph.setOnClickListener(new GraphClickListener());
		linear_mail.setOnClickListener(new ContactClickListener());
		linear_home.setOnClickListener(new HomeClickListener());
		linear_policy.setOnClickListener(new WebClickListener());
		pie_overview.setOnClickListener(new PieOverviewClickListener());
		bar_overview.setOnClickListener(new BarOverviewClickListener());
	    line_expense.setOnClickListener(new LineExpenseClickListener());
	    pie_expense.setOnClickListener(new PieExpenseClickListener());
		
		// Built in code and placed in the action bar by onCreateOptionsMenu.
		searchview = new SearchView(this);
		// The framework's text field inside the SearchView is found by resource name so the typed
		// text can be colored black.
		int searchplateid = searchview.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);         
		TextView searchtext = searchview.findViewById(searchplateid);
		searchtext.setTextColor(Color.BLACK);
		
		searchview.setOnQueryTextListener(new SearchQueryListener());
		searchview.setOnSearchClickListener(new SearchClickListener());
		listview1.setOnItemClickListener(new ItemClickListener());
		
		_fdb_child_listener = new ChildListener();
		// Attaching the listener makes Firebase report each existing child as added, which fills
		// idlist and the cache when the screen starts.
		user_data.addChildEventListener(_fdb_child_listener);
	}
	
	/**
	 * Opens on the home pane with the income/expense pie tab chosen, loads the bundled about page,
	 * turns part of two contact labels into tappable links, and asks for a currency if none is
	 * saved.
	 */
	private void initializeLogic() {
		_setSelection(listview1, balanceImageView1, balanceTextView1, new Boolean(true));
		_showGraphs(imageview_pieoverview, textview_pieoverview,  new TextView[]{text_overview}, new LinearLayout[]{linear_graph}, pieChart);
		webview1.loadUrl("file:///android_asset/about.html");
		
		email = textview14.getText().toString();
        SpannableString ss = new SpannableString(email);
        // Spans a fixed character range of the label's text; the text must be at least 33
        // characters long or setSpan throws.
        ss.setSpan(new URLSpan("mailto:contact@mail.example"), 8, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview14.setText(ss);
        // LinkMovementMethod makes the span react to taps.
        textview14.setMovementMethod(LinkMovementMethod.getInstance());
        
        email2 = textview16.getText().toString();
        SpannableString ss1 = new SpannableString(email2);
        // Same approach for the second label; its text must be at least 28 characters long.
        ss1.setSpan(new URLSpan("https://app.example"), 10, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview16.setText(ss1);
        textview16.setMovementMethod(LinkMovementMethod.getInstance());
        
        // An empty "currency" preference means no currency has been chosen yet.
        if(sp.getString("currency", "").equals(""))
		_showCurrencyDialog();
	}

	/**
	 * Binds the category tiles; a tap on a tile opens the screen for the account list at the same
	 * position.
	 */
	public class CategorylistAdapter extends RecyclerView.Adapter<CategorylistAdapter.MyViewHolder>
	{
		Context context;
		ArrayList<SketchwareUtil.CategoryClass> aList;

		public CategorylistAdapter(ArrayList<SketchwareUtil.CategoryClass> aList, Context context)
		{

			this.aList = aList;
			this.context = context;

		}

		@NonNull
		@Override
		public CategorylistAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			// Inflated with the parent but not attached, so the RecyclerView can add it itself.
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false);

			return new MyViewHolder(v);
		}

		@Override
		public void onBindViewHolder(CategorylistAdapter.MyViewHolder holder, int position)
		{
			holder.tvcatuname.setText(aList.get(position).getCategoryname());
			holder.img.setBackgroundResource(aList.get(position).getCatimage());
			// A fresh listener per bind carries this position, since a recycled holder may show a
			// different tile.
			holder.linearLayout.setOnClickListener(new CategoryClickListener(position));
		}

		@Override
		public int getItemCount()
		{

			return aList.size();
		}

		class MyViewHolder extends RecyclerView.ViewHolder
		{
			CardView linearLayout;
			TextView tvcatuname;
			LinearLayout img;

			public MyViewHolder(View v)
			{
				super(v);
				linearLayout = v.findViewById(R.id.catlayoutid);
				tvcatuname = v.findViewById(R.id.idtrvmenucat);
				img = v.findViewById(R.id.idimg);
			}
		}
		
		class CategoryClickListener implements View.OnClickListener
        {
            private final int index;
            CategoryClickListener(int position){index = position;}
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent();
				// maplist is filled by _setData, which every onStart runs, with or without records.
				i.setClass(getApplicationContext(), classes[index]);
				// Position i reads title i from maplist and list i from lists, so the tile, screen
				// and data stay aligned.
				i.putExtra("title", maplist.get(index).get("title").toString());
				// The list is handed over as a JSON string, so the opened screen gets a snapshot
				// of it at this moment.
				i.putExtra("data", new Gson().toJson(lists[index]));
				startActivity(i);
            }

        }
	}

/**
 * Target screen per account index, parallel to lists and maplist: cash opens CashActivity,
 * borrowings and lendings open DebtsActivity, and the other four open BanksActivity.
 */
final Class<?>[] classes =
	{
	    CashActivity.class,
	    BanksActivity.class,
	    BanksActivity.class,
	    BanksActivity.class,
	    DebtsActivity.class,
	    DebtsActivity.class,
	    BanksActivity.class
	};

	/**
	 * Runs on every return to this screen. It rebuilds the tiles and drawer, writes any pending
	 * edit from the "new" preference to the database, then refreshes lists and totals from the
	 * cache.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The up indicator is swapped for a menu icon; onNavigateUp turns its tap into a drawer
		// toggle.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
		
		// Cleared first so repeated onStart calls don't add a second set of seven tiles.
		arrayListcat.clear();
		
		// CategoryClass is an inner class of SketchwareUtil, so each tile needs its own enclosing
		// SketchwareUtil instance.
		SketchwareUtil.CategoryClass cashText = new SketchwareUtil().new CategoryClass("Cash Transaction", R.drawable.cash);
        SketchwareUtil.CategoryClass bankText = new SketchwareUtil().new CategoryClass("Bank Transaction", R.drawable.bantt);
        SketchwareUtil.CategoryClass investText = new SketchwareUtil().new CategoryClass("Investement", R.drawable.app_invest);
        SketchwareUtil.CategoryClass loanText = new SketchwareUtil().new CategoryClass("Loans", R.drawable.app_loan);
        SketchwareUtil.CategoryClass borrowText = new SketchwareUtil().new CategoryClass("Borrowings", R.drawable.borrow);
        SketchwareUtil.CategoryClass lendText = new SketchwareUtil().new CategoryClass("Lendings", R.drawable.lend);
        SketchwareUtil.CategoryClass cardText = new SketchwareUtil().new CategoryClass("Credit Card", R.drawable.app_card);

		arrayListcat.add(cashText);
		arrayListcat.add(bankText);
		arrayListcat.add(investText);
		arrayListcat.add(loanText);
		arrayListcat.add(borrowText);
		arrayListcat.add(lendText);
		arrayListcat.add(cardText);

		CategorylistAdapter ctla = new CategorylistAdapter(arrayListcat, getApplicationContext());
		recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,false));
		recyclerView.setAdapter(ctla);
		
		LinearLayout linear = findViewById(R.id.nav_header);
		TextView textView = linear.findViewById(R.id.nav_header_textView);
		ImageView imageView = linear.findViewById(R.id.drawer_imageview1);
		TextView textView1 = linear.findViewById(R.id.drawer_textview1);
		TextView textView2 = linear.findViewById(R.id.drawer_textview2);
		TextView textView3 = linear.findViewById(R.id.drawer_email);
		
		LinearLayout drawer_linear2 = linear.findViewById(R.id.drawer_linear2);
        LinearLayout drawer_linear3 = linear.findViewById(R.id.drawer_linear3);
        LinearLayout drawer_linear4 = linear.findViewById(R.id.drawer_linear4);
        LinearLayout drawer_linear5 = linear.findViewById(R.id.drawer_linear5);
        LinearLayout drawer_linear6 = linear.findViewById(R.id.drawer_linear6);
        LinearLayout drawer_linear7 = linear.findViewById(R.id.drawer_linear7);
        LinearLayout drawer_linear8 = linear.findViewById(R.id.drawer_linear8);
        LinearLayout drawer_linearEmi = linear.findViewById(R.id.drawer_linearEmi);
        
        // The seven drawer rows in account order, so index i matches lists, classes and maplist.
        LinearLayout[] linear23456  = {drawer_linear2, drawer_linear3, drawer_linear4, drawer_linear5, drawer_linear6, drawer_linear7, drawer_linear8};
        
        drawer_asset = linear.findViewById(R.id.textview_asset);
        drawer_liability = linear.findViewById(R.id.textview_liability);
        
        for(int i =0; i < linear23456.length; i++)
        linear23456[i].setOnClickListener(new DrawerItemClickListener(i));
        textView1.setOnClickListener(new CurrencyClickListener());
        textView2.setOnClickListener(new SignOutClickListener());
        drawer_linearEmi.setOnClickListener(new EmiClickListener());
        
		// Header name, email and photo come from the current Firebase user; Glide loads the photo
		// URL into the header image.
		FirebaseUser user = fauth.getCurrentUser();
		textView.setText(user.getDisplayName());
		textView3.setText(user.getEmail());
		Glide.with(getApplicationContext()).load(user.getPhotoUrl())
		.into(imageView);
		
		//Once item edited save
        if(!sp.getString("new", "").equals(""))
		{
			// A non-empty "new" preference holds one record as JSON waiting to be written. It is
			// cleared right after reading so the edit is applied only once.
			map = new Gson().fromJson(sp.getString("new", ""), new HashMapTypeToken().getType());
			sp.edit().putString("new", "").commit();
			// An empty or "none" position means a new record, pushed under a fresh key. Otherwise
			// position is an index into idlist, parsed as a double first so "3.0" works as well as
			// "3"; either updates the child keyed by idlist[3].
			if(sp.getString("position", "").equals("") || sp.getString("position", "").equals("none"))
			user_data.push().updateChildren(map);
			else
			{
				user_data.child(idlist.get((int)(Double.parseDouble(sp.getString("position", ""))))).updateChildren(map);
				sp.edit().putString("position", "").commit();
			}
			SketchwareUtil.showMessage(getApplicationContext(), "Item edited");
		}

		//When user opens the app
        if(!sp.getString("allList", "").equals(""))
		{
			// A cache exists but "visit" is still empty, so every cached record is pushed to the
			// database as a new child before the lists are built. This method sets "visit" to
			// "yes" at its end, so later starts skip this upload.
			if(sp.getString("visit", "").equals(""))
			{
				allDataList = new Gson().fromJson(sp.getString("allList", ""), new AllDataTypeToken().getType());
				saved = sp.getString("allList", "");

				for(int i =0; i<allDataList.size();i++)
				{
					map = allDataList.get(i);
					user_data.push().updateChildren(map);
				}
				// Lists are built from the cache straight away rather than waiting for the
				// database callbacks.
				_parseData();
				_setData();
			}
			else
			{
				_parseData();
				_setData();
			}
		}
		else
		_setData();

		// Written on every start, so the upload branch above runs only while "visit" is empty.
		sp.edit().putString("visit", "yes").commit();
	}

	/**
	 * Gson needs these subclasses to keep the generic element types when decoding; a plain class
	 * literal would lose them.
	 */
	class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {}
	
	class AllDataTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	
	/**
	 * Reuses one builder, setting its title, spinner and buttons again on every call before
	 * creating a new dialog.
	 */
	public void _showCurrencyDialog() {
		
		currency_select.setTitle("Select Currency");
		Spinner spinner = new Spinner(this);
		spinner.setAdapter(new SpinnerAdapter(this, labels, symbols));
		LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		spinner.setLayoutParams(spinnerParams);
		spinner.setPadding(48, 16, 48, 16);

		currency_select.setView(spinner);
		currency_select.setNegativeButton("CANCEL", new CurrencyCancelListener());
		// The save listener keeps this spinner so it can read the chosen index when SAVE is
		// pressed.
		currency_select.setPositiveButton("SAVE", new CurrencySaveListener(spinner));
		currency_select.create().show();
		
	}
	
	/**
	 * Shows one row per currency with name and symbol side by side.
	 */
	public class SpinnerAdapter extends BaseAdapter {

		LayoutInflater mInflater;
		
		public SpinnerAdapter(Context context,
		                         String[] labels,
		                         String[] symbols) {
		    mInflater = LayoutInflater.from(context);
		    // The constructor writes the passed arrays into the activity's labels and symbols
		    // fields, and getView reads those fields.
		    BalanceActivity.this.labels = labels;
		    BalanceActivity.this.symbols = symbols;
		}
		
		@Override
		public int getCount() {
		    // Row count comes from symbols, so labels must be at least as long.
		    return symbols.length;
		}
		
		@Override
		public Object getItem(int position) {
		    // Items and ids are not used; the save listener reads the chosen index with
		    // getSelectedItemPosition instead.
		    return null;
		}
		
		@Override
		public long getItemId(int position) {
		    return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    // A new row is inflated on every call and convertView is ignored.
		    final View v = mInflater.inflate(R.layout.spinner_text_layout, null);
		    TextView label = v.findViewById(R.id.spinnertextlayoutTextView1);
		    TextView symbol = v.findViewById(R.id.spinnertextlayoutTextView2);
		    label.setText(labels[position]);
		    symbol.setText(symbols[position]);
		    return v;
		}
	}
	
	/**
	 * Closing without saving leaves the preference empty, so the dialog shows again the next time
	 * this screen is created.
	 */
	class CurrencyCancelListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface p1, int p2) {

		}
	}
	
	class CurrencySaveListener implements DialogInterface.OnClickListener{

		private final Spinner spinner;
			
			CurrencySaveListener(Spinner spinner){
				this.spinner = spinner;
			}
		@Override
		public void onClick(DialogInterface p1, int p2) {
			// The selected index picks the symbol, so index 1 stores symbols[1]. It is saved, then
			// the lists and totals are rebuilt so amounts show the new symbol.
			currency = symbols[spinner.getSelectedItemPosition()];
			sp.edit().putString("currency", currency).commit();
			_parseData();
			_setData();
		}
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		
		// Marks that the screen has been stopped and keeps the list position for _parseData to
		// restore.
		par =1;
        pc = listview1.onSaveInstanceState();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// The listener added in onCreate goes with this screen, so a closed or recreated home
		// gets no more database events.
		user_data.removeEventListener(_fdb_child_listener);
	}

	/**
	 * Back first closes an open drawer, then asks to confirm exit from the home pane, and from any
	 * other pane returns to home.
	 */
	@Override
	public void onBackPressed() 
	{
		if(drawer.isDrawerOpen(Gravity.START))
		drawer.closeDrawer(Gravity.START);
		else
		{
			if(atHome)
			{
				dialog.setTitle("Exit Mr Price?");
				dialog.setNegativeButton("Cancel", new DialogCancelListener());
				dialog.setPositiveButton("Exit", new ExitListener());
				dialog.create().show();
			}
            else
			_setSelection(listview1, balanceImageView1, balanceTextView1, new Boolean(true));
		}
	}

	class DialogCancelListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface p1, int p2) {

		}
	}

	class ExitListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface p1, int p2) {
			// Closes only this screen.
			finish();
		}
	}
	
	/**
	 * Toggles the drawer from the action-bar icon, then lets the default up handling run.
	 */
	@Override
	public boolean onNavigateUp()  
	{
		if(drawer.isDrawerOpen(Gravity.START))
		drawer.closeDrawer(Gravity.START);
		else
		drawer.openDrawer(Gravity.START);
		return super.onNavigateUp();
	}

	//Initialize accounts list
	private void _parseData() 
	{
		// Clears the spinner names and all seven account lists in place. With no cache they stay
		// empty, so _setData then shows 0 for every account.
		spinner_accounts.clear();
		cashList.clear();
		bankList.clear();
		investmentList.clear();
		loanList.clear();
		borrowList.clear();
		lendList.clear();
		cardList.clear();

		// Everything below runs only with a cached list: it redraws both bar charts for the
		// current period, decodes the cache into allDataList and saved, shows it in the list and
		// updates the header totals.
		if(!sp.getString("allList", "").equals(""))
		{
			// The period comes from spinner1's position through periods.
			getGraphDataFor("Expense", periods[spinner1.getSelectedItemPosition()], graphlinear1);
			getGraphDataFor("Income", periods[spinner1.getSelectedItemPosition()], graphlinear2);
			
			allDataList = new Gson().fromJson(sp.getString("allList", ""), new AllDataTypeToken().getType());
			saved = sp.getString("allList", "");
		
			listview1.setAdapter(new Listview1Adapter(allDataList));
			((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			// Restores the scroll position only after the screen has been stopped at least once.
			if(par ==1)
			listview1.onRestoreInstanceState(pc);
			_refresh();
	
			// Added before the names found below, so it is always position 0, which the filter
			// treats as "show everything".
			spinner_accounts.add("All Accounts");
	
			n = 0;
	
			for(int _repeat13 = 0; _repeat13<allDataList.size(); _repeat13++)
			{
				// The account name comes from a two-step lookup: the first four characters of
				// Atype name the key holding it. A record with Atype "Bank Account" and Bank
				// "Savings" adds "SAVINGS". Atype must have at least four characters, and names
				// already present are skipped.
				if((allDataList.get((int)(n)).containsKey("Atype")) && (!spinner_accounts.contains(allDataList.get((int)(n)).get(allDataList.get((int)(n)).get("Atype").toString().substring(0, 4)).toString().toUpperCase()))) 
				{
					spinner_accounts.add(allDataList.get((int)(n)).get(allDataList.get((int)(n)).get("Atype").toString().substring(0, 4)).toString().toUpperCase());
				}
				
				if(allDataList.get((int)(n)).containsKey("Btype"))
				{
					// A Btype of "Bank Account" names its account under Bank2; any other Btype
					// uses the same four-character key rule.
					if((allDataList.get((int)(n)).get("Btype").toString().equals("Bank Account"))) 
					{
						if((allDataList.get((int)(n)).containsKey("Bank2")) && (!spinner_accounts.contains(allDataList.get((int)(n)).get("Bank2").toString().toUpperCase()))) 
						{
							spinner_accounts.add(allDataList.get((int)(n)).get("Bank2").toString().toUpperCase());
						}
					}
					else
					{
						 if(!spinner_accounts.contains(allDataList.get((int)(n)).get(allDataList.get((int)(n)).get("Btype").toString().substring(0, 4)).toString().toUpperCase()))
							spinner_accounts.add(allDataList.get((int)(n)).get(allDataList.get((int)(n)).get("Btype").toString().substring(0, 4)).toString().toUpperCase());
					}
				}
				
				// Investment account names are added the same way, upper-cased and once each.
				if((allDataList.get((int)(n)).containsKey("invest_account")) && (!spinner_accounts.contains(allDataList.get((int)(n)).get("invest_account").toString().toUpperCase()))) 
				{
					spinner_accounts.add(allDataList.get((int)(n)).get("invest_account").toString().toUpperCase());
				}
				
				// Every record must have a Transaction value. The Transaction checks and the
				// Category checks are separate ifs, so one record can land in several lists; a
				// card transaction with category "Lend money" goes to both cardList and lendList.
				if((allDataList.get((int)(n)).get("Transaction").toString().equals("Cash Transaction"))) 
				{
					map = (allDataList.get((int)(n)));
					cashList.add(map);
				}
	
				if((allDataList.get((int)(n)).get("Transaction").toString().equals("Bank Transaction"))) 
				{
					map = (allDataList.get((int)(n)));
					bankList.add(map);
				}
	
				// Substring test, so any Transaction text containing "Card" counts as card
				// activity.
				if((allDataList.get((int)(n)).get("Transaction").toString().contains("Card"))) 
				{
					map = (allDataList.get((int)(n)));
					cardList.add(map);
				}
				
				if((allDataList.get((int)(n)).get("Transaction").toString().contains("Loan"))) 
				{
					map = (allDataList.get((int)(n)));
					loanList.add(map);
				}
	
				// Category tests are substring matches, so "Other Investments" counts as an
				// investment through the "Investments" test.
				if(allDataList.get((int)(n)).containsKey("Category"))
				{
					if((allDataList.get((int)(n)).get("Category").toString().contains("Lend"))) 
					{
						map = (allDataList.get((int)(n)));
						lendList.add(map);
					}
	
					if((allDataList.get((int)(n)).get("Category").toString().contains("Borrow"))) 
					{
						map = (allDataList.get((int)(n)));
						borrowList.add(map);
					}
	
					// The three investment tests are independent, so a category that matches more
					// than one of them is added to investmentList once per match.
					if((allDataList.get((int)(n)).get("Category").toString().contains("Mutual Fund") || allDataList.get((int)(n)).get("Category").toString().contains("Fixed Deposit"))) 
					{
						map = (allDataList.get((int)(n)));
						investmentList.add(map);
					}
	
					if((allDataList.get((int)(n)).get("Category").toString().contains("Insurance") || allDataList.get((int)(n)).get("Category").toString().contains("Stocks"))) 
					{
						map = (allDataList.get((int)(n)));
						investmentList.add(map);
					}
	
					if((allDataList.get((int)(n)).get("Category").toString().contains("Investments"))) 
					{
						map = (allDataList.get((int)(n)));
						investmentList.add(map);
					}
				}
				
				n++;
			}
		}
		
	}
	
	/**
	 * Returns the sum of Income values minus the sum of Expense values over the list: income 500
	 * and expense 200 give 300, and an empty list gives 0. It overwrites the shared n, income,
	 * expense and total fields.
	 */
	private double _total(ArrayList<HashMap<String, Object>> _list)
	{
		n = 0;
		income = 0;
		expense = 0;

		for(int _repeat26 = 0; _repeat26<_list.size(); _repeat26++)
		{
			// A record carrying both keys counts on both sides.
			if(_list.get((int)(n)).containsKey("Income"))
				income +=Double.parseDouble(_list.get((int)(n)).get("Income").toString());
			if(_list.get((int)(n)).containsKey("Expense"))
				expense +=Double.parseDouble(_list.get((int)(n)).get("Expense").toString());
		    n++;
		}
		
		total = income - expense;
		
		return total;	
	}

	//Set data on available accounts
	private void _setData()
	{
		// Rebuilds maplist (tile titles, icons and amounts) and the drawer's asset and liability
		// figures from the lists that _parseData filled, so it must run after _parseData.
		asset = 0;
		liability = 0;
		maplist.clear();
		
		// The account spinner gets a new adapter over spinner_accounts each time; that list is
		// empty when no cache exists.
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_dropdown_item, spinner_accounts);
		spinner3.setAdapter(adapter2);
		
		HashMap<String, Object> hm1 = new HashMap<>();
		hm1.put("title", "Cash Transactions");
		hm1.put("icon", new Integer(R.drawable.cash));
		double cash = _total(cashList);
		hm1.put("amount", new Double(cash));
		maplist.add(hm1);
		// _total runs again rather than reusing cash; with the list unchanged it gives the same
		// value.
		asset +=_total(cashList);
		
		HashMap<String, Object> hm2 = new HashMap<>();
		hm2.put("title", "Bank Transactions");
		hm2.put("icon", new Integer(R.drawable.bantt));
		double bank = _total(bankList);
		hm2.put("amount", new Double(bank));
		maplist.add(hm2);
		asset +=_total(bankList);
		
		HashMap<String, Object> hm3 = new HashMap<>();
		hm3.put("title", "Investments");
		hm3.put("icon", new Integer(R.drawable.app_invest));
		// Investments show the negated balance. Putting 1000 into a fund (expense 1000) makes
		// _total return -1000, so the tile shows 1000 and asset rises by 1000.
		double investment =- _total(investmentList);
		hm3.put("amount", new Double(investment));
		maplist.add(hm3);
		asset -=_total(investmentList);
		
		HashMap<String, Object> hm4 = new HashMap<>();
		hm4.put("title", "Loans");
		hm4.put("icon", new Integer(R.drawable.app_loan));
		// Loans are negated in the same way into liability; borrowings below add their balance to
		// liability without negation.
		double loan =- _total(loanList);
		hm4.put("amount", new Double(loan));
		maplist.add(hm4);
		liability -=_total(loanList);
		
		HashMap<String, Object> hm6 = new HashMap<>();
		hm6.put("title", "Borrowings");
		hm6.put("icon", new Integer(R.drawable.borrow));
		double borrow = _total(borrowList);
		hm6.put("amount", new Double(borrow));
		maplist.add(hm6);
		liability +=_total(borrowList);
		
		HashMap<String, Object> hm7 = new HashMap<>();
		hm7.put("title", "Lendings");
		hm7.put("icon", new Integer(R.drawable.lend));
		// Lendings are negated into asset, so money lent out (an expense) raises asset.
		double lend =- _total(lendList);
		hm7.put("amount", new Double(lend));
		maplist.add(hm7);
		asset -=_total(lendList);
		
		HashMap<String, Object> hm5 = new HashMap<>();
		hm5.put("title", "Credit Card");
		hm5.put("icon", new Integer(R.drawable.app_card));
		// Card spending is negated into liability, so a card expense of 300 shows 300 and raises
		// liability by 300.
		double card =- _total(cardList);
		hm5.put("amount", new Double(card));
		maplist.add(hm5);
		liability -=_total(cardList);
		
		// Added last, after the seven entries that line up with lists and classes.
		HashMap<String, Object> hm0 = new HashMap<>();
		hm0.put("title", "All Transactions");
		hm0.put("icon", new Integer(R.drawable.tras));
		hm0.put("amount", new Double(0));
		maplist.add(hm0);
		
		// The drawer figures use the saved currency format.
		_setTextOf(drawer_asset, asset);
		_setTextOf(drawer_liability, liability);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Puts the search view in the action bar at all times.
		menu.add(0, 1, 0, "Search").setActionView(searchview).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	class SearchTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	class PieTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	class GraphTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}

	/**
	 * Draws the income versus expense pie for records dated within the last period days. It
	 * decodes the cache without a fallback, so it expects a non-empty "allList".
	 */
	public void setPieChartEntries(int period) {
	    
			//For Pie Chart
			double income = 0;
			double expense = 0;
			
			ArrayList<HashMap<String, Object>> pieList = new Gson().fromJson(sp.getString("allList", ""), new PieTypeToken().getType());

			Calendar cal = Calendar.getInstance();
			long now = cal.getTimeInMillis();
			// One day in milliseconds; the cutoff is now minus period days, such as exactly seven
			// days ago for 7.
			long milis  = 86400000;
			long d = period;
			cal.setTimeInMillis(now-(d*milis));
			long fbTime = cal.getTimeInMillis();

			for(int i = 0; i < pieList.size(); i++)
			{
				// Date must be whole milliseconds written as text here, and only records strictly
				// after the cutoff count.
				if(Long.parseLong(pieList.get(i).get("Date").toString()) > fbTime)
				{
					// A record with an Expense key counts only as expense, even if it also carries
					// Income.
					if(pieList.get(i).containsKey("Expense"))
						expense += Double.parseDouble(pieList.get(i).get("Expense").toString());
					else if (pieList.get(i).containsKey("Income"))
						income += Double.parseDouble(pieList.get(i).get("Income").toString());
				}
			}

			Description description = new Description();
			description.setText("Last " + period + " days");
			description.setTextSize(14);
			pieChart.setDescription(description);

			ArrayList<PieEntry> pieEntries = new ArrayList<>();
			pieEntries.add(new PieEntry((float) income, "Income"));
			pieEntries.add(new PieEntry((float) expense, "Expense"));
			PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
			PieData data = new PieData(pieDataSet);
			pieChart.setData(data);
			pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
			pieDataSet.setSliceSpace(4f);
			pieDataSet.setValueTextColor(Color.WHITE);
			pieDataSet.setValueTextSize(10f);

			pieChart.animateXY(800, 800);
			pieChart.invalidate();
	}
	
	//Graphs
	public void getGraphDataFor(String TYPE, int noOfDays, LinearLayout lLayout) {
		// Builds, from the cached records, a per-day bar chart of the TYPE amounts into lLayout
		// and, from expenses only, the category text, the horizontal share chart and the category
		// pie. The category views are shared, so the Expense and Income calls redraw them with the
		// same results.
		double shopping = 0;
		double leisure = 0;
		double billpayments = 0;
		double recharge = 0;
		double vehicle = 0;
		double property = 0;
		double food = 0;
		double investments = 0;
		double others = 0;
		
		ArrayList<HashMap<String, Object>> graphListOfMap = new ArrayList<>();
		ArrayList<HashMap<Long, Double>> newList = new ArrayList<>();
		ArrayList<HashMap<String, Object>> barList = new ArrayList<>();
		
		graphListOfMap = new Gson().fromJson(sp.getString("allList", ""), new GraphTypeToken().getType());

		//For Category Breakdown
		Calendar fbLast = Calendar.getInstance();
		int year = fbLast.get(Calendar.YEAR);
		int month = fbLast.get(Calendar.MONTH);
		int date = fbLast.get(Calendar.DATE);
		// Hour 24 rolls the calendar into the start of the next day, so day offsets count back
		// from the end of today: a record from earlier today gives 0 and one from yesterday gives
		// 1.
		fbLast.set(year, month, date, 24, 00, 00);

		Calendar fbTime = Calendar.getInstance();
		for(int i = 0; i < graphListOfMap.size(); i++)
		{
			if(graphListOfMap.get(i).containsKey("Expense"))
			{
				fbTime.setTimeInMillis(Long.parseLong(graphListOfMap.get(i).get("Date").toString()));
				long fbDays = (fbLast.getTimeInMillis() - fbTime.getTimeInMillis())/(86400000);
				// Expense records with an offset below noOfDays count, so 7 covers today and the
				// six days before it.
				if(fbDays < noOfDays)
				{
					// Each call adds the record's Expense only when its Category equals the name
					// exactly, so a record adds to at most one bucket. Categories not named here
					// are left out of every total.
					shopping += _categoryExpense(graphListOfMap, i, "Shopping");
					leisure += _categoryExpense(graphListOfMap, i, "Leisure");
					billpayments += _categoryExpense(graphListOfMap, i, "Bill Payment");
					recharge += _categoryExpense(graphListOfMap, i, "Recharge");
					vehicle += _categoryExpense(graphListOfMap, i, "Expense on Vehicle");
					property += _categoryExpense(graphListOfMap, i, "Property");
					food += _categoryExpense(graphListOfMap, i, "Food");
					// Others also gathers "Lend money" and "Repay Borrowing" expenses.
					others += _categoryExpense(graphListOfMap, i, "Others") + _categoryExpense(graphListOfMap, i, "Lend money") + _categoryExpense(graphListOfMap, i, "Repay Borrowing");
					// Investments gathers the five investment categories into one bucket.
					investments += _categoryExpense(graphListOfMap, i,"Mutual Fund")+_categoryExpense(graphListOfMap, i,"Insurance")+_categoryExpense(graphListOfMap, i, "Stocks")+_categoryExpense(graphListOfMap, i, "Fixed Deposit")+_categoryExpense(graphListOfMap, i, "Other Investments");
				}
			}
		}

		//For Bar Graph

		double expX = 0;
		for(int i = 0; i < graphListOfMap.size(); i++)
		{
			// TYPE is "Expense" or "Income"; records without that key are left out of the bars.
			if(graphListOfMap.get(i).containsKey(TYPE))
			{
				fbTime.setTimeInMillis(Long.parseLong(graphListOfMap.get(i).get("Date").toString()));
				HashMap<Long, Double> m = new HashMap<>();
				long fbDays = (fbLast.getTimeInMillis() - fbTime.getTimeInMillis())/(86400000);
				Long fbD = new Long(fbDays);
				double exp = Double.parseDouble(graphListOfMap.get(i).get(TYPE).toString());
				// One single-entry map per record, keyed by day offset, so records on the same day
				// stay separate until they are summed below.
				m.put(fbD, new Double(exp));
				newList.add(m);
			}
		}

		//Set entries
		Calendar fbCa = Calendar.getInstance();
		Calendar fbCal = Calendar.getInstance();
		// Walks from noOfDays down to 0, giving noOfDays + 1 bars from oldest to today, so 7 gives
		// 8 bars. Each bar sums every amount with that offset and is labelled with the date x days
		// before now.
		for(int x = noOfDays; x > -1; x--)
		{
			expX = 0;
			for(int i = 0; i < newList.size(); i++)
			{
				if(newList.get(i).containsKey(new Long(x)))
				{
					expX += newList.get(i).get(new Long(x));
				}
			}
			fbCa.setTimeInMillis(fbCal.getTimeInMillis() - ((long) x * 86400000));
			String day1 = new SimpleDateFormat("dd MMM").format(fbCa.getTime());
			HashMap<String, Object> graphMap = new HashMap<>();
			graphMap.put("date",day1);
			graphMap.put("amount", new Double(expX));
			barList.add(graphMap);
		}

		// Old chart views are removed so repeated calls don't stack charts.
		lLayout.removeAllViews();

		SketchwareUtil tt1 = new SketchwareUtil();
		// The bar view is built from barList with "amount" as the value key and "date" as the
		// label key.
		lLayout.addView(tt1.new BarChartView(BalanceActivity.this, barList, "amount", "date"));

		double np = 0;
        // Total of all counted expenses; the share chart below divides by it.
        np = shopping + leisure + billpayments + recharge + vehicle + property + food + investments + others;

		//Progress 1
		String crSymbol = sp.getString("currency", "");

		// Amounts go into HTML with bold names and line breaks and are printed as raw doubles, so
		// 12.5 shows as 12.5, not 12.50.
		String text1 = "<b>Shopping </b> " 
					+ crSymbol 
					+ shopping +
					 "<br /><b>Leisure </b> " 
					+ crSymbol 
					+ leisure +
					"<br /><b>Bill Payment </b> " 
					+ crSymbol 
					+ billpayments +
					"<br /><b>Recharge </b> " 
					+ crSymbol 
					+ recharge +
					"<br /><b>Vehicle </b> " 
					+ crSymbol 
					+ vehicle;
		
		progresstext1.setText(Html.fromHtml(text1, 0));
		
		String text2 = "<b>Property </b> " 
		+ crSymbol 
					+ property +
					 "<br /><b>Food </b> "
					+ crSymbol 
					+ food +
					"<br /><b>Investment </b> "
					+ crSymbol
					+ investments +
					"<br /><b>Others </b> "
					+ crSymbol
					+ others;
		
		progresstext2.setText(Html.fromHtml(text2, 0));
		
		//Get Horizontal Graph
		Description horizontalChartDesc = new Description();
		horizontalChartDesc.setText("");
		linechart.setDescription(horizontalChartDesc);

		Legend l = linechart.getLegend();
		l.setEnabled(false);
		
		linechart.setPinchZoom(false);

		linechart.setDrawValueAboveBar(true);

		XAxis xAxis = linechart.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setEnabled(true);
		xAxis.setDrawAxisLine(false);

		YAxis yAxisLeft = linechart.getAxisLeft();
		// Fixed 0 to 100 range, since each bar holds a percentage share.
		yAxisLeft.setAxisMaximum(100f);
		yAxisLeft.setAxisMinimum(0f);
		yAxisLeft.setEnabled(false);


		xAxis.setLabelCount(9);
		// Nine labels indexed by bar position: x 0 is Others and x 8 is Shopping, matching the
		// entries added below. This local array hides the currency labels field inside this
		// method.
		String[] labels = {"Others","Investments","Food","Property","Vehicle","Recharge","Bill Payments","Leisure","Shopping"};

		xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

		YAxis yAxisRight = linechart.getAxisRight();
		yAxisRight.setDrawAxisLine(false);
		yAxisRight.setDrawGridLines(false);
		yAxisRight.setEnabled(false);
		//Get Pie chart
		Description pieChart2Desc = new Description();
		pieChart2Desc.setText("");
		pieChart2Desc.setTextSize(10);
		pieChart2.setDescription(pieChart2Desc);

		ArrayList<PieEntry> pieEntries = new ArrayList<>();
		// Only categories with a positive total get a slice.
		if(shopping > 0)
			pieEntries.add(new PieEntry((float) (shopping), "Shopping"));
		if(leisure > 0) 
			pieEntries.add(new PieEntry((float) (leisure), "Leisure"));
		if(billpayments > 0) 
			pieEntries.add(new PieEntry((float) (billpayments), "Bill Payment"));
		if(recharge > 0) 
			pieEntries.add(new PieEntry((float) (recharge), "Recharge"));
		if(vehicle > 0) 
			pieEntries.add(new PieEntry((float) (vehicle), "Vehicle"));
		if(property > 0) 
			pieEntries.add(new PieEntry((float) (property), "Property"));
		if(food > 0) 
			pieEntries.add(new PieEntry((float) (food), "Food"));
		if(investments > 0) 
			pieEntries.add(new PieEntry((float) (investments), "Investments"));
		// Others is added when it is positive or when no other slice exists, so the pie always has
		// at least one entry, which may be 0.
		if((others > 0) || (pieEntries.size() == 0))
			pieEntries.add(new PieEntry((float) (others), "Others"));
		
		PieDataSet pieDataSet1 = new PieDataSet(pieEntries, "");
		PieData data1 = new PieData(pieDataSet1);
		pieChart2.setData(data1);
		pieChart2.setEntryLabelColor(Color.BLACK);
		pieDataSet1.setColors(ColorTemplate.JOYFUL_COLORS);
		pieDataSet1.setSliceSpace(4f);
		pieDataSet1.setValueTextColor(Color.BLACK);
		pieDataSet1.setValueTextSize(8f);
		
		pieChart2.animateXY(800, 800);
		pieChart2.invalidate();
		
		//Set Linear chart
		ArrayList<BarEntry> entries = new ArrayList<>();

		// Each bar is the category's share of all expenses in the window. For example, 25 on food
		// out of 200 in total gives 12.5. A window with no expenses shows every share as 0.
		if (np == 0) np = 1;
		entries.add(new BarEntry(0f, (float) (others * 100 / np)));
		entries.add(new BarEntry(1f, (float) (investments * 100 / np)));
		entries.add(new BarEntry(2f, (float) (food * 100 / np)));
		entries.add(new BarEntry(3f, (float) (property * 100 / np)));
		entries.add(new BarEntry(4f, (float) (vehicle * 100 / np)));
		entries.add(new BarEntry(5f, (float) (recharge * 100 / np)));
		entries.add(new BarEntry(6f, (float)(billpayments * 100 / np)));
		entries.add(new BarEntry(7f, (float) (leisure * 100 / np)));
		entries.add(new BarEntry(8f, (float) (shopping * 100 / np)));
		

		BarDataSet set = new BarDataSet(entries, "Bar Data Set");

		// Nine colors, applied to the bars by position.
		set.setColors(Color.parseColor("#ff5252"), Color.parseColor("#ff4081"), Color.parseColor("#e040fb"), Color.parseColor("#536dfe"), Color.parseColor("#448aff"), Color.parseColor("#00bcd4"), Color.parseColor("#00bfa5"), Color.parseColor("#388e3c"), Color.parseColor("#ff7f00"));
		linechart.setDrawBarShadow(true);
		set.setBarShadowColor(Color.argb(100, 150, 150, 150));

		BarData horizontalBarData = new BarData(set);

		horizontalBarData.setBarWidth(0.9f);
		// The bar values are already percentages; the formatter adds the percent sign.
		horizontalBarData.setValueFormatter(new PercentFormatter());

// set data
		linechart.setData(horizontalBarData);
		linechart.animateY(1000);
		linechart.invalidate();
	}
	
	/**
	 * Returns the record's Expense when its Category equals string exactly, otherwise 0. Case
	 * matters, so "food" does not match "Food". The record must have a Category or the toString
	 * call throws.
	 */
	private double _categoryExpense(ArrayList<HashMap<String, Object>> graphListOfMap, int i, String string) {

		double temp2 = 0;

		if (graphListOfMap.get(i).get("Category").toString().equals(string)) {
			temp2 += Double.parseDouble(graphListOfMap.get(i).get("Expense").toString());
		}
		return temp2;
	}

	class GraphPeriodListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {

			// Charts are drawn only when a cache exists, because each chart method decodes it
			// without a fallback.
			if(!sp.getString("allList", "").equals(""))
			{
				// The selected position p3 picks the day count from periods.
				getGraphDataFor("Expense", periods[p3], graphlinear1);
				getGraphDataFor("Income", periods[p3], graphlinear2);
				setPieChartEntries(periods[p3]);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> p1) {

		}
	}
	
	//If spinner selected
	class AccountFilterListener implements AdapterView.OnItemSelectedListener{

		/**
		 * Position 0 is "All Accounts" and falls back to _search with an empty query, which keeps
		 * every row. Any other position narrows the saved list to records tied to the chosen
		 * account.
		 */
		@Override
		public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
			
			if(p3>0)
			{
				query = spinner_accounts.get(p3);
				// Decodes from saved, so each selection starts from all records rather than from
				// the last filter.
				allDataList = new Gson().fromJson(saved, new AccountListTypeToken().getType());
				length = allDataList.size();
	
				// Walks from the last row to the first so removing a row never shifts one not yet
				// checked; with 3 rows it checks 2, 1, then 0.
				r = length - 1;
	
				value2 = "";
	
				for(int _repeat21 = 0; _repeat21 < (int)(length); _repeat21++)
				{
					keep = 0;
					// A Bank match on the source side. When Atype starts with "Bank", a transfer
					// (Btype present) is kept only as an expense. A plain entry is kept unless it
					// is a cash deposit or withdrawal, which are kept only when Transaction
					// mentions "Bank". Other Atypes are kept as income.
					if((allDataList.get((int)(r)).containsKey("Bank"))) 
					{
						value2 = allDataList.get((int)(r)).get("Bank").toString();
						if((value2.toLowerCase().contains(query.toLowerCase()))) 
						{
							if((allDataList.get((int)(r)).containsKey("Atype"))) 
							{
								if((allDataList.get((int)(r)).get("Atype").toString().substring(0, 4).equals("Bank"))) 
								{
									if((allDataList.get((int)(r)).containsKey("Btype"))) 
									{
										if((allDataList.get((int)(r)).containsKey("Expense"))) 
										{
											keep = 1;
										}
									}
									else {
									    if(allDataList.get((int)(r)).containsKey("Category"))
									    {
									        String cat = allDataList.get((int)(r)).get("Category").toString();
									        if(!cat.equals("Cash Deposit") && !cat.equals("Cash Withdrawal"))
											keep = 1;
											else if(allDataList.get((int)(r)).get("Transaction").toString().contains("Bank"))
									        keep = 1;
									    }
									}
								}
								else {
									if((allDataList.get((int)(r)).containsKey("Income"))) 
									{
										keep = 1;
									}
								}
							}
						}
					}
					// Names are matched as lower-cased substrings, so "SAVINGS" matches "Savings
					// account". A Card match keeps the row only as income.
					if((allDataList.get((int)(r)).containsKey("Card"))) 
					{
						value2 = allDataList.get((int)(r)).get("Card").toString();
						if((value2.toLowerCase().contains(query.toLowerCase()))) 
						{
							if((allDataList.get((int)(r)).containsKey("Income"))) 
							{
								keep = 1;
							}
						}
					}
					// A Bank2 match is the receiving side of a transfer and keeps the row only as
					// income.
					if((allDataList.get((int)(r)).containsKey("Bank2"))) 
					{
						value2 = allDataList.get((int)(r)).get("Bank2").toString();
						if((value2.toLowerCase().contains(query.toLowerCase()))) 
						{
							if((allDataList.get((int)(r)).containsKey("Income"))) 
							{
								keep = 1;
							}
						}
					}
					// A Loan match is kept as income when Btype starts with "Loan", and otherwise
					// as expense when Atype does.
					if((allDataList.get((int)(r)).containsKey("Loan"))) 
					{
						value2 = allDataList.get((int)(r)).get("Loan").toString();
						if((value2.toLowerCase().contains(query.toLowerCase()))) 
						{
							if((allDataList.get((int)(r)).containsKey("Btype"))) 
							{
								if((allDataList.get((int)(r)).get("Btype").toString().substring(0, 4).equals("Loan"))) 
								{
									if((allDataList.get((int)(r)).containsKey("Income"))) 
									{
										keep = 1;
									}
								}
								else {
									if((allDataList.get((int)(r)).get("Atype").toString().substring(0, 4).equals("Loan"))) 
									{
										if((allDataList.get((int)(r)).containsKey("Expense"))) 
										{
											keep = 1;
										}
									}
								}
							}
						}
					}
					// A match on the investment account keeps the row whatever its direction.
					if((allDataList.get((int)(r)).containsKey("invest_account"))) 
					{
						value2 = allDataList.get((int)(r)).get("invest_account").toString();
						if((value2.toLowerCase().contains(query.toLowerCase()))) 
						{
							keep = 1;
						}
					}
					if(!(keep == 1)) 
					{
						allDataList.remove((int)(r));
					}
					r = r  +  -1.0d;
				}
				listview1.setAdapter(new Listview1Adapter(allDataList));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
				// Header totals are recomputed for the narrowed list, so they show only the chosen
				// account.
				_refresh();
			}
			else
			{
				query = "";
				_search();
			}
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> p1) {

		}
		class AccountListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	}
	
	class AddClickListener implements View.OnClickListener{

		@Override
		public void onClick(View p1) {
			// Reuses the shared intent with a new target.
			i.setClass(getApplicationContext(), AddActivity.class);
			startActivity(i);
		}
	}
	
	class GraphClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
// Switches to the graphs pane and redraws the first pie.
_setSelection(linear_g, balanceImageView2, balanceTextView2, new Boolean(false));
            pieChart.invalidate();

}
}

	class ContactClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
_setSelection(linear_contact, balanceImageView4, balanceTextView4, new Boolean(false));

}
}
	class HomeClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
_setSelection(listview1, balanceImageView1, balanceTextView1, new Boolean(true));

}
}
	class WebClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
_setSelection(webview1, balanceImageView5, balanceTextView5, new Boolean(false));

}
}
	/**
	 * Tab: income versus expense pie.
	 */
	class PieOverviewClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
	_showGraphs(imageview_pieoverview, textview_pieoverview,  new TextView[]{text_overview}, new LinearLayout[]{linear_graph}, pieChart);
}
}
	/**
	 * Tab: both per-day bar charts with their captions; no pie.
	 */
	class BarOverviewClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
	_showGraphs(imageview_baroverview, textview_baroverview,  new TextView[]{text_expenses, text_income}, new LinearLayout[]{graphlinear1, graphlinear2}, null);
}
}
	/**
	 * Tab: the horizontal expense share chart.
	 */
	class LineExpenseClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
    _showGraphs(imageview_lineexpense, textview_lineexpense, new TextView[]{text_expenses}, new LinearLayout[]{linear_linegraph}, null);
}
}
	/**
	 * Tab: the category pie, shown through the linear_graph container.
	 */
	class PieExpenseClickListener implements View.OnClickListener{
    
@Override 
public void onClick(View p1) {
    _showGraphs(imageview_pieexpense, textview_pieexpense, new TextView[]{text_expenses}, new LinearLayout[]{linear_graph}, pieChart2);
}
}
	/**
	 * Opening search closes the drawer and resets the account filter to "All Accounts", so the
	 * query runs over the whole list.
	 */
	class SearchClickListener implements View.OnClickListener{
		@Override
		public void onClick(View p1) {
		if(drawer.isDrawerOpen(Gravity.START))
        drawer.closeDrawer(Gravity.START);	
        if(spinner3.getSelectedItemPosition() != 0)
        spinner3.setSelection(0);
}
}

	//Search: walk the saved list from the end and drop rows that don't match the query
	private void _search() {
		// Keeps a row if query occurs, ignoring case, in Transaction, Category, Notes, Bank, Loan,
		// Card, Bank2 or Name; "food" keeps a row whose Category is "Food". An empty query keeps
		// every row.
		allDataList = new Gson().fromJson(saved, new SearchTypeToken().getType());
		length = allDataList.size();
		r = length - 1;

		for(int _repeat5 = 0; _repeat5 < (int)(length); _repeat5++)
		{
			n = 0;
			// Transaction is read without a key check, so every record must have one.
			value2 = allDataList.get((int)(r)).get("Transaction").toString();

			// Missing fields become empty strings, which match only an empty query.
			if((allDataList.get((int)(r)).containsKey("Bank"))) 
			{
				valueBank = allDataList.get((int)(r)).get("Bank").toString();
			}
			else
			valueBank = "";

			if((allDataList.get((int)(r)).containsKey("Name"))) 
			{
				valueName = allDataList.get((int)(r)).get("Name").toString();
			}
			else
			valueName = "";

			if((allDataList.get((int)(r)).containsKey("Bank2"))) 
			{
				valueBank2 = allDataList.get((int)(r)).get("Bank2").toString();
			}
			else
			valueBank2 = "";

			if((allDataList.get((int)(r)).containsKey("Card"))) 
			{
				valueCard = allDataList.get((int)(r)).get("Card").toString();
			}
			else
			valueCard = "";

			if((allDataList.get((int)(r)).containsKey("Loan"))) 
			{
				valueLoan = allDataList.get((int)(r)).get("Loan").toString();
			}
			else
			valueLoan = "";

			// Transaction, Category and Notes are tested in turn through value2; if Category or
			// Notes is missing, value2 keeps the previous field's text.
			if((!value2.toLowerCase().contains(query.toLowerCase()))) 
			{
				if((allDataList.get((int)(r)).containsKey("Category"))) 
				{
					value2 = allDataList.get((int)(r)).get("Category").toString();
				}

				if((!value2.toLowerCase().contains(query.toLowerCase()))) 
				{
					if((allDataList.get((int)(r)).containsKey("Notes"))) 
					{
						value2 = allDataList.get((int)(r)).get("Notes").toString();
					}

					if((!value2.toLowerCase().contains(query.toLowerCase()) && !valueBank.toLowerCase().contains(query.toLowerCase()) && !valueLoan.toLowerCase().contains(query.toLowerCase()) && !valueCard.toLowerCase().contains(query.toLowerCase()) && !valueBank2.toLowerCase().contains(query.toLowerCase()) && !valueName.toLowerCase().contains(query.toLowerCase()))) 
					{
						allDataList.remove((int)(r));
					}
				}
			}

			r = r + -1.0d;
		}

		listview1.setAdapter(new Listview1Adapter(allDataList));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// Header totals follow the search result.
		_refresh();
	}

	class SearchQueryListener implements SearchView.OnQueryTextListener {

		@Override
		public boolean onQueryTextSubmit(String p1) {
			// Returning false leaves submit handling to the SearchView.
			return false;
		}

		@Override
		public boolean onQueryTextChange(String p1) {
			// Every keystroke shows the home pane and runs the search again over the full saved
			// list.
			_setSelection(listview1, balanceImageView1, balanceTextView1, new Boolean(true));

			query = p1;

			_search();

			return false;
		}
	}

	//If item clicked edit item
	class ItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
			
			// The popup appears only when no account is chosen and the last search or filter
			// removed nothing, because delete and edit use the row position as an idlist index.
			if(spinner3.getSelectedItemPosition() == 0 && length == allDataList.size())
			{

				PopupMenu p = new PopupMenu(BalanceActivity.this, p2);
				Menu m = p.getMenu();
				m.add("Delete");
				m.add("Edit");
				p.setOnMenuItemClickListener(new MenuItemClickListener(p3));
				p.show();
			}
		}
		
		class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener{

			private final int position;
			
			MenuItemClickListener(int position)
			{
				this.position = position;
			}
			@Override
			public boolean onMenuItemClick(MenuItem p1) {
				
				String textKey = p1.getTitle().toString();
				
				if(textKey.equals("Delete")){
					
					// Delete removes every record whose Date text equals the clicked one's, each
					// by the key at the same index in idlist, so records sharing a timestamp are
					// removed together.
					String v = allDataList.get(position).get("Date").toString();
        for (int i = 0; i < allDataList.size(); i++)
					
                    if(v.equals(allDataList.get(i).get("Date").toString())) 
					{
						user_data.child(idlist.get(i)).removeValue();
					}
					// The database listener rebuilds the list once the removal lands.
					return true;
				}
				else if(textKey.equals("Edit")){
				    
					// Edit passes the position as text and the record as JSON; onStart later reads
					// a "position" preference as an idlist index.
					editintent.setClass(getApplicationContext(), EditActivity.class);
					editintent.putExtra("position", String.valueOf(position));
					map = (allDataList.get(position));
					editintent.putExtra("data", new Gson().toJson(map));
					startActivity(editintent);
				}
				return true;
			}
		}
	}
	
	/**
	 * Same routing as the category tiles: the position picks the target screen, the title and the
	 * account list.
	 */
	class DrawerItemClickListener implements View.OnClickListener{
	    private final int position;
	    DrawerItemClickListener(int position){this.position = position;}
	    
		@Override
		public void onClick(View p1) {
		    Intent i = new Intent();
				i.setClass(getApplicationContext(), classes[position]);
				i.putExtra("title", maplist.get(position).get("title").toString());
				i.putExtra("data", new Gson().toJson(lists[position]));
				startActivity(i);
		}
	}
	
	class CurrencyClickListener implements View.OnClickListener{

		@Override
		public void onClick(View p1) {
			_showCurrencyDialog();
		}
	}
	
	class SignOutClickListener implements View.OnClickListener{

		@Override
		public void onClick(View p1) {
			fauth.signOut();
			// Clearing "allList" drops the cached records, so _parseData finds nothing until the
			// database listener fills the cache again.
			sp.edit().putString("allList", "").commit();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
			finish();
		}
	}

    class EmiClickListener implements View.OnClickListener{

		@Override
		public void onClick(View p1) {
			i.setClass(getApplicationContext(), EmicalcActivity.class);
			startActivity(i);
		}
	}
	

/**
 * Opens the detail screen for one row, passing its position as text and the record as JSON.
 */
class DetailsClickListener implements View.OnClickListener{
	
	private final int position;
	DetailsClickListener(int position){this.position = position;}
	@Override
	public void onClick(View p1) {
	Intent i = new Intent();
	i.setClass(getApplicationContext(), DetailsActivity.class);
	i.putExtra("position", String.valueOf(position));
	// Reads from allDataList at this position, so in a filtered list it opens the filtered row.
	map = (allDataList.get(position));
	i.putExtra("data", new Gson().toJson(map));
	startActivity(i);
	}
}

	
	/**
	 * Renders one transaction row. The count comes from _data, but row fields are read from the
	 * allDataList field. Every place that builds this adapter passes that field, so both name the
	 * same list when it is set.
	 */
	public class Listview1Adapter extends BaseAdapter {
	    ArrayList<HashMap<String, Object>> _data;
	    
	    public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
	        _data=_arr;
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
	    public View getView(final int _position, View _view, ViewGroup _viewGroup) {
	        LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View _v = _view;
	        // Reuses convertView when given, so views shown or hidden below are switched for each
	        // row.
	        if (_v == null) {
	            _v = _inflater.inflate(R.layout.bank, null);
	        }
	        
	        final TextView text_note = _v.findViewById(R.id.text_note);
			final TextView text_amount = _v.findViewById(R.id.text_amount);
			final TextView textview6 = _v.findViewById(R.id.textview6);
			final TextView textview9 = _v.findViewById(R.id.textview9);
			 
			final TextView transactionTYPE = _v.findViewById(R.id.transaction);
			final LinearLayout linear_from = _v.findViewById(R.id. linear_from);
			final LinearLayout linear_to = _v.findViewById(R. id.linear_to);
			final TextView text_from = _v.findViewById(R.id.text_from);
			final TextView text_to = _v.findViewById(R.id.text_to);
			final TextView text_category = _v.findViewById(R.id.text_category);
			final TextView text_lender = _v.findViewById(R.id.text_lender);
			final CardView linear_content = _v.findViewById(R.id.bankLinearLayout1);
			final LinearLayout linear_items = _v.findViewById(R.id.bankLinearLayout_item);
			final LinearLayout linear_desc = _v.findViewById(R.id.bankLinearLayout_note);
			final LinearLayout item_details = _v.findViewById(R.id.item_details);
			final LinearLayout linear_invest = _v.findViewById(R.id.linear_investacct);
			final TextView text_invest = _v.findViewById(R.id.text_investacct);
			final ImageView imageview1 = _v.findViewById(R.id.bankImageView1);
			
			if(allDataList.get(_position).containsKey("Date")) 
			{
				// Date is parsed as a double then cast to long, so a value written with a decimal
				// point works as well as a whole number.
				cal.setTimeInMillis((long)Double.parseDouble(allDataList.get(_position).get("Date").toString()));
				textview6.setText(new SimpleDateFormat("dd MMM yy").format(cal.getTime()));
			}
			else
			textview6.setText("");
			if(allDataList.get(_position).containsKey("Category")) 
			{
				text_category.setText(allDataList.get(_position).get("Category").toString());
			}
			else
			text_category.setText("");
			
			// Income rows are teal and expense rows red; a row with both keys is drawn as income.
			if(allDataList.get(_position).containsKey("Income")) 
			{
				text_amount.setTextColor(0xff009688);
				if(allDataList.get(_position).containsKey("Category")) 
				{
					// For income the label reads "From :" for a cash withdrawal and "To :"
					// otherwise; a Btype below sets it to "From :" in every case.
					if(allDataList.get(_position).get("Category").toString().equals("Cash Withdrawal")) 
					{
						textview9.setText("From :");
					}
					else
					textview9.setText("To :");
				}
				_setTextOf(text_amount, Double.parseDouble(allDataList.get(_position).get("Income").toString()));
				if((allDataList.get(_position).containsKey("Btype"))) 
				{
				    linear_to.setVisibility(View.VISIBLE);
				    textview9.setText("From :");
				    // The destination account is the value under the first four characters of
				    // Btype, so Btype "Loan Account" reads the "Loan" key; a "Bank Account" Btype
				    // uses Bank2 when present.
				    if((allDataList.get(_position).get("Btype").toString().equals("Bank Account")))
				    {
				        if((allDataList.get(_position).containsKey("Bank2")))
				        text_to.setText(allDataList.get(_position).get("Bank2").toString());
				        else
				    	text_to.setText(allDataList.get(_position).get(allDataList.get(_position).get("Btype").toString().substring(0, 4)).toString());
				    }
				    else
				    text_to.setText(allDataList.get(_position).get(allDataList.get(_position).get("Btype").toString().substring(0, 4)).toString());
				}
				else
				linear_to.setVisibility(View.GONE);
				// The source account follows the same rule with Atype.
				if((allDataList.get(_position).containsKey("Atype"))) 
				{
				    linear_from.setVisibility(View.VISIBLE);
				    text_from.setText(allDataList.get(_position).get(allDataList.get(_position).get("Atype").toString().substring(0, 4)).toString());
				}
				else {
				    linear_from.setVisibility(View.GONE);
			}
			}
			
			else if(allDataList.get(_position).containsKey("Expense")) 
			{
				text_amount.setTextColor(0xffF44336);
				if(allDataList.get(_position).containsKey("Category")) 
				{
					// For expenses the label reads "To :" for a cash deposit and "From :"
					// otherwise.
					if(allDataList.get(_position).get("Category").toString().equals("Cash Deposit")) 
					{
						textview9.setText("To :");
					}
					else
					textview9.setText("From :");
				}
				
				_setTextOf(text_amount, Double.parseDouble(allDataList.get(_position).get("Expense").toString()));
				if((allDataList.get(_position).containsKey("Atype"))) 
				{
			        linear_from.setVisibility(View.VISIBLE);
				    text_from.setText(allDataList.get(_position).get(allDataList.get(_position).get("Atype").toString().substring(0, 4)).toString());
				}
				else
                linear_from.setVisibility(View.GONE);
				if((allDataList.get(_position).containsKey("Btype"))) 
				{
				    linear_to.setVisibility(View.VISIBLE);
				    if((allDataList.get(_position).get("Btype").toString().equals("Bank Account")))
				    {
				        if((allDataList.get(_position).containsKey("Bank2")))
				        text_to.setText(allDataList.get(_position).get("Bank2").toString());
				        else
				    	text_to.setText(allDataList.get(_position).get(allDataList.get(_position).get("Btype").toString().substring(0, 4)).toString());
				    }
				    else
				    text_to.setText(allDataList.get(_position).get(allDataList.get(_position).get("Btype").toString().substring(0, 4)).toString());
				}
				else
				linear_to.setVisibility(View.GONE);
			}
			if(allDataList.get(_position).containsKey("Transaction")) 
			{
				transactionTYPE.setVisibility(View.VISIBLE);
				transactionTYPE.setText(allDataList.get(_position).get("Transaction").toString());
			}
			else
			transactionTYPE.setVisibility(View.GONE);
			if(allDataList.get(_position).containsKey("Name")) 
			{
				text_lender.setVisibility(View.VISIBLE);
				text_lender.setText(allDataList.get(_position).get("Name").toString());
			}
			else
			text_lender.setVisibility(View.GONE);
			if(allDataList.get(_position).containsKey("invest_account")) 
			{
				linear_invest.setVisibility(View.VISIBLE);
				text_invest.setText(allDataList.get(_position).get("invest_account").toString());
			}
			else
			linear_invest.setVisibility(View.GONE);
			// Only shows an icon marking that a bill picture exists.
			if(allDataList.get(_position).containsKey("bill_pic")) 
			{
				imageview1.setVisibility(View.VISIBLE);
			}
			else
			imageview1.setVisibility(View.GONE);
			if(allDataList.get(_position).containsKey("Notes")) 
			{
				// Empty notes hide the notes area, the same as missing ones.
				if(!allDataList.get(_position).get("Notes").toString().equals("")) 
				{
					linear_desc.setVisibility(View.VISIBLE);
					text_note.setText(allDataList.get(_position).get("Notes").toString());
				}
				else
				linear_desc.setVisibility(View.GONE);
			}
			else
			linear_desc.setVisibility(View.GONE);
			if(allDataList.get(_position).containsKey("Items")) 
			{
			    // Items holds a JSON array of maps with item, quantity, unit, rate and total keys.
			    String itemslist = allDataList.get(_position).get("Items").toString();
	            ArrayList<HashMap<String, Object>> itemarraylist = new ArrayList<>();
	            itemarraylist = new Gson().fromJson(itemslist, new ItemsTypeToken().getType());
	            if(itemarraylist.size()>0){
	                linear_items.setVisibility(View.VISIBLE);
	                // The first child is kept and the rest removed before rows are added, so a
	                // recycled row doesn't show the previous record's items.
	                View child = linear_items.getChildAt(0);
			linear_items.removeAllViews();
			linear_items.addView(child);
			        for(int i = 0; i < itemarraylist.size(); i++){
						View v = getLayoutInflater().inflate(R.layout.item_details2, null);
						TextView name = v.findViewById(R.id.itemdetailsName);
						TextView rate = v.findViewById(R.id.itemdetailsRate);
						TextView quantity = v.findViewById(R.id.itemdetailsQuantity);
						TextView total = v.findViewById(R.id.itemdetailsTotal);
						name.setText(itemarraylist.get(i).get("item").toString());
						quantity.setText(itemarraylist.get(i).get("quantity").toString()+ " " + itemarraylist.get(i).get("unit").toString());
						_setTextOf(rate, Double.parseDouble(itemarraylist.get(i).get("rate").toString()));
						_setTextOf(total, Double.parseDouble(itemarraylist.get(i).get("total").toString()));
						linear_items.addView(v);
					}
	            }
	            else
	            linear_items.setVisibility(View.GONE);
			}
			else
			linear_items.setVisibility(View.GONE);
			// The details area opens DetailsActivity for this row's position.
			item_details.setOnClickListener(new DetailsClickListener(_position));
			
			return _v;
	    }
	    class ItemsTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
	}
	
	/**
	 * Every add, change or remove triggers one full read of the user's node. The result replaces
	 * allDataList, is written to the "allList" cache and is rebuilt through _parseData and
	 * _setData.
	 */
	class ChildListener implements ChildEventListener {

		@Override
		public void onChildAdded(DataSnapshot _param1, String _param2) {
			 GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
			final String _childKey = _param1.getKey();
			final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			user_data.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					// A record that fails to convert ends the loop through the catch, and the
					// records read before it are still cached.
					allDataList = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							allDataList.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
				    // The key is added only after the full read returns, so idlist grows by one
				    // per added child.
				    idlist.add(_childKey);
					
					// commit writes the cache at once, before _parseData reads it back.
					sp.edit().putString("allList", new Gson().toJson(allDataList)).commit();
					
					_parseData();
					_setData();
					
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}

		@Override
		public void onChildChanged(DataSnapshot _param1, String _param2) {
			 GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
			final String _childKey = _param1.getKey();
			final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			user_data.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					allDataList = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							allDataList.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					
					sp.edit().putString("allList", new Gson().toJson(allDataList)).commit();
					
					_parseData();
					_setData();
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}

		@Override
		public void onChildRemoved(DataSnapshot _param1) {
			GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
			final String _childKey = _param1.getKey();
			final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			user_data.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					allDataList = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							allDataList.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					
					// Keeps idlist matched to the remaining children.
					idlist.remove(idlist.indexOf(_childKey));

					sp.edit().putString("allList", new Gson().toJson(allDataList)).commit();
					
					_parseData();
					_setData();
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}

		@Override
		public void onChildMoved(DataSnapshot _param1, String _param2) {
			
		}

		@Override
		public void onCancelled(DatabaseError _param1) {
			final int _errorCode = _param1.getCode();
			final String _errorMessage = _param1.getMessage();
		}
	}
	
	/**
	 * Formats an amount to two decimals after the saved symbol and a space, so 1234.5 shows as
	 * "<symbol> 1234.50". With no saved symbol a fixed default symbol is used.
	 */
	private void _setTextOf(TextView textView, final double d1) {
		if (sp.getString("currency", "").equals(""))
		textView.setText("\u20A8 ".concat(new DecimalFormat("0.00").format(d1)));
		else
		textView.setText(sp.getString("currency", "").concat(" ".concat(new DecimalFormat("0.00").format(d1))));
	}
	
	/**
	 * Sums Income and Expense over the rows now listed into textview5 and textview6, so after an
	 * account filter the header shows that account's totals.
	 */
	private void _refresh() {
		n = 0;
		income = 0;
		expense = 0;

		for(int _repeat4 = 0; _repeat4<allDataList.size(); _repeat4++)
		{
			if(allDataList.get((int)(n)).containsKey("Income"))
			income +=Double.parseDouble(allDataList.get((int)(n)).get("Income").toString());
			if(allDataList.get((int)(n)).containsKey("Expense"))
			expense +=Double.parseDouble(allDataList.get((int)(n)).get("Expense").toString());
			n++;
		}
		
		_setTextOf(textview5, income);
		_setTextOf(textview6, expense);
	}
	
	/**
	 * Hides all four panes and greys the navigation items, then shows _view1 and highlights the
	 * given icon and label. The third icon and label are left as they are.
	 */
	private void _setSelection(final View _view1, final ImageView _imgview, final TextView _txtview, final Boolean _boolean) {
		listview1.setVisibility(View.GONE);
		linear_contact.setVisibility(View.GONE);
		webview1.setVisibility(View.GONE);
		linear_g.setVisibility(View.GONE);
    balanceImageView1.clearColorFilter();
    balanceImageView2.clearColorFilter();
    balanceImageView4.clearColorFilter();
    balanceImageView5.clearColorFilter();
    balanceTextView1.setTextColor(Color.parseColor("#888888"));
    balanceTextView2.setTextColor(Color.parseColor("#888888"));
    balanceTextView4.setTextColor(Color.parseColor("#888888"));
    balanceTextView5.setTextColor(Color.parseColor("#888888"));
    // Both the icon and the label must be non-null for the highlight.
    if ((_imgview != null & _txtview != null)) {
        _imgview.setColorFilter(Color.parseColor("#7057D2"));
        _txtview.setTextColor(Color.parseColor("#7057D2"));
    }
    // atHome is what onBackPressed checks. The category tiles and the header (totals and account
    // filter) show on the home pane only.
    if (_boolean) {
recyclerView.setVisibility(View.VISIBLE);
    linear2.setVisibility(View.VISIBLE);
    atHome=true;
    }
    else
    {
        recyclerView.setVisibility(View.GONE);
    linear2.setVisibility(View.GONE);
    atHome=false;
    }
    _view1.setVisibility(View.VISIBLE);
    }
	
	/**
	 * Hides every graph view and caption and resets all four tab colors, then highlights the
	 * chosen tab and shows only the views passed in. pie may be null for tabs that have no pie.
	 */
	private void _showGraphs(ImageView imgview, TextView txtview, TextView[] txt, LinearLayout[] lin, PieChart pie) {
	text_overview.setVisibility(View.GONE);
		text_expenses.setVisibility(View.GONE);
		text_income.setVisibility(View.GONE);
		pieChart.setVisibility(View.GONE);
		pieChart2.setVisibility(View.GONE);
		graphlinear1.setVisibility(View.GONE);
		graphlinear2.setVisibility(View.GONE);
	    linear_linegraph.setVisibility(View.GONE);
		imageview_pieoverview.clearColorFilter();
		imageview_baroverview.clearColorFilter();
		imageview_lineexpense.clearColorFilter();
		imageview_pieexpense.clearColorFilter();
		textview_pieoverview.setTextColor(Color.BLACK);
		textview_baroverview.setTextColor(Color.BLACK);
		textview_lineexpense.setTextColor(Color.BLACK);
		textview_pieexpense.setTextColor(Color.BLACK);
		
		// The expense share tab uses the default color filter mode; the other tabs use LIGHTEN.
		if(imgview == imageview_lineexpense) {imgview.setColorFilter(Color.RED);}
    	    else{imgview.setColorFilter(Color.RED, PorterDuff.Mode.LIGHTEN);}
    	    txtview.setTextColor(Color.RED);
		
		for ( int i  = 0; i < txt.length; i++) 
			txt [i].setVisibility(View.VISIBLE);
		for ( int i  = 0; i < lin.length; i++) 
				lin [i].setVisibility(View.VISIBLE);
		if(pie!=null)
		pie.setVisibility(View.VISIBLE);
	}

    /**
     * Short toast with the given text.
     */
    public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
}
