/*
 * Drives the expense manager's home screen under Robolectric with an anonymous signed-in user and
 * storage permissions granted, checking its list, totals, filters, drawer, graphs, editing and
 * sign-out against the database and shared preferences. Each test calls start first, which saves
 * the currency and pushes records under the user's database node before the activity is built, so
 * home reads them on its first pass. Helpers read views back by id, build rows straight from the
 * list adapter, and pump the main looper after each action so posted callbacks and listener
 * deliveries land before the assertions. The first block of tests covers whole user tasks; the
 * second pins the matching rules of the account filter and of search.
 */
package com.my.expense.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/** The home screen, reached as the start reaches it: signed in, storage permissions granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BalanceActivityTest {

	/**
	 * The application object the activity runs in, used to grant permissions, open preferences and
	 * read assets.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same preferences file the activity uses: tests seed the "currency" and "allList" keys
	 * here and read them back after acting.
	 */
	final SharedPreferences sp = app.getSharedPreferences("sp", 0);
	/**
	 * The signed-in user's node, set by start; push and childrenInDatabase both work on it, so
	 * neither may run before start.
	 */
	DatabaseReference db;
	/**
	 * Kept so a test can drive home's later lifecycle steps, as the sign-out test does with pause,
	 * stop and destroy.
	 */
	ActivityController<BalanceActivity> home;
	BalanceActivity a;

	/** Noon of a day counted back from today: the graphs count whole days back from the end of today. */
	static String noon(int daysAgo) {
		// The hour is set before the days are subtracted; the minutes and seconds stay as they are
		// now, so the time always falls within the noon hour, well clear of either midnight.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		return String.valueOf(c.getTimeInMillis());
	}

	/**
	 * Only lets a record be written inline as key and value pairs, so several records can be
	 * passed to start's varargs.
	 */
	static String[] rec(String... kv) {
		return kv;
	}

	/** Signs in, grants storage, saves the currency (null: none), pushes the records, starts home. */
	void start(String currency, String[]... records) {
		// The app must be initialized before the database and auth instances are taken on the next
		// line.
		FirebaseApp.initializeApp(app);
		// Records live under "userdata/" followed by the signed-in user's id, so the reference is
		// only valid after the sign-in call.
		db = FirebaseDatabase.getInstance().getReference("userdata/" + FirebaseAuth.getInstance().signInAnonymously().getUid());
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Committed synchronously before home exists; with null nothing is stored, so home finds
		// no currency and shows its first-start dialog.
		if (currency != null) sp.edit().putString("currency", currency).commit();
		// Pushed before the activity is built, so the records are already in the node when home
		// first reads it.
		for (String[] r : records) push(r);
		// setup runs create, start and resume in one go with the same intent the app would use to
		// open home.
		home = Robolectric.buildActivity(BalanceActivity.class, new Intent(app, BalanceActivity.class)).setup();
		a = home.get();
		// Lets home's first database read and any dialogs it posts finish before the test looks at
		// the screen.
		idle();
	}

	/** Saves a record as AddActivity does: a pushed child of the user's node. */
	void push(String... kv) {
		HashMap<String, Object> m = new HashMap<>();
		// Even indexes are keys and odd ones their values; an odd count of arguments throws when
		// the last key has no value.
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		// Each call adds a new child with a generated key, so pushing the same record twice makes
		// two children.
		db.push().updateChildren(m);
	}

	static void idle() {
		// Advances the main looper's clock by 100 ms, running every task due in that window, which
		// is where posted UI work and database callbacks are delivered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	ListView list() {
		return a.findViewById(R.id.balanceListView1);
	}

	View row(int position) {
		ListView l = list();
		// Passing null as the recycled view makes the adapter inflate a fresh row, so the result
		// doesn't depend on what the list has laid out or scrolled.
		return l.getAdapter().getView(position, null, l);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The Category of each row shown, in order. */
	List<String> categories() {
		List<String> out = new ArrayList<>();
		// Fresh rows are built for every position, so the order is the adapter's, not what happens
		// to be on screen.
		for (int i = 0; i < list().getAdapter().getCount(); i++) out.add(text(row(i), R.id.text_category));
		return out;
	}

	void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	int childrenInDatabase() {
		// Starts at -1 so a listener that never reports within the idle window shows up as -1
		// instead of a plausible count; an array is used because the anonymous listener can only
		// capture effectively final locals.
		final int[] n = {-1};
		db.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot s) {
				n[0] = 0;
				// Counts direct children only; each pushed record is one child, so two records
				// give 2.
				for (DataSnapshot c : s.getChildren()) n[0]++;
			}

			@Override
			public void onCancelled(DatabaseError e) {
			}
		});
		idle();
		// Read after idle, because the single-value event is delivered on the main looper.
		return n[0];
	}

	static <T> T find(View v, Class<T> c) {
		// Depth-first, checking a view before its children, so the first match in layout order
		// wins; null when nothing matches.
		if (c.isInstance(v)) return c.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), c);
				if (t != null) return t;
			}
		return null;
	}

	void select(int spinnerId, String entry) {
		Spinner s = a.findViewById(spinnerId);
		for (int i = 0; i < s.getAdapter().getCount(); i++)
			if (s.getAdapter().getItem(i).equals(entry)) s.setSelection(i);
		// When no entry matches, the selection is left as it was; the idle lets the spinner's
		// posted selection callback reach home before assertions.
		idle();
	}

	/** Pumps the drawer's animation until it settles. */
	DrawerLayout settle() {
		DrawerLayout d = a.findViewById(R.id.drawer_layout);
		// 100 frames of 16 ms, about 1.6 s of animation time; computeScroll advances the drawer's
		// settle animation one step per frame.
		for (int i = 0; i < 100; i++) {
			d.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		return d;
	}

	/**
	 * A plain cash income with a note and no account or items, so its row hides the item table.
	 */
	static final String[] SALARY = rec("Date", "1700000000000", "Transaction", "Cash Transaction", "Income", "500", "Category", "Salary", "Notes", "june pay");
	/**
	 * A bank expense whose Items JSON lists one line worth 2 × 50 = 100, shown as the item table
	 * under the row.
	 */
	static final String[] GROCERY = rec("Date", "1700000100000", "Transaction", "Bank Transaction", "Expense", "200", "Category", "Food", "Notes", "",
			"Atype", "Bank", "Bank", "HDFC", "Items", "[{\"item\":\"Rice\",\"quantity\":\"2\",\"unit\":\"kg\",\"rate\":\"50\",\"total\":\"100\"}]");

	// ---- the jobs

	@Test
	public void homeListShowsTheUsersRecordsWithTotalsAndALaterRecordArrives() {
		// Two records and a saved currency, so no dialog is expected and the totals start at
		// income 500 and expense 200.
		start("$", SALARY, GROCERY);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog()); // a currency is saved
		assertEquals(2, list().getAdapter().getCount());
		View salary = row(0);
		assertEquals("$ 500.00", text(salary, R.id.text_amount));
		assertEquals("Salary", text(salary, R.id.text_category));
		assertEquals("Cash Transaction", text(salary, R.id.transaction));
		assertEquals("june pay", text(salary, R.id.text_note));
		assertEquals(View.GONE, salary.findViewById(R.id.bankLinearLayout_item).getVisibility());
		View grocery = row(1);
		assertEquals("$ 200.00", text(grocery, R.id.text_amount));
		assertEquals("From :", text(grocery, R.id.textview9));
		assertEquals("HDFC", text(grocery, R.id.text_from));
		assertEquals(View.GONE, grocery.findViewById(R.id.bankLinearLayout_note).getVisibility());
		ViewGroup items = grocery.findViewById(R.id.bankLinearLayout_item);
		assertEquals(2, items.getChildCount()); // the header row, then the item
		assertEquals("Rice", text(items.getChildAt(1), R.id.itemdetailsName));
		assertEquals("2 kg", text(items.getChildAt(1), R.id.itemdetailsQuantity));
		assertEquals("$ 100.00", text(items.getChildAt(1), R.id.itemdetailsTotal));
		list().getAdapter().getView(1, grocery, list()); // a recycled row keeps its header and one row per item
		assertEquals(2, items.getChildCount());
		// The income and expense totals at the top sum every row: 500 income and 200 expense here.
		assertEquals("$ 500.00", text(R.id.textview5));
		assertEquals("$ 200.00", text(R.id.textview6));

		// Pushed after home is up, so it arrives through home's live listener; income becomes 500
		// + 50 = 550.
		push("Date", "1700000200000", "Transaction", "Cash Transaction", "Income", "50", "Category", "Gift", "Notes", "");
		idle();
		assertEquals(3, list().getAdapter().getCount());
		assertEquals("Gift", text(row(2), R.id.text_category));
		assertEquals("$ 550.00", text(R.id.textview5));

		// This record has no Category key; rendering it into the salary row checks that the row's
		// old text is replaced.
		push("Date", "1700000300000", "Transaction", "Cash Transaction", "Income", "5", "Notes", "");
		idle();
		assertEquals("", text(list().getAdapter().getView(3, salary, list()), R.id.text_category)); // a recycled row keeps no old category
	}

	@Test
	public void cachedRecordsShowAndReachTheDatabaseOnTheFirstStart() {
		// A cached list with one record, stored before start while the database node stays empty.
		sp.edit().putString("allList", "[{\"Date\":\"1700000000000\",\"Transaction\":\"Cash Transaction\",\"Expense\":\"75\",\"Category\":\"Leisure\"}]").commit();
		start("$");
		// The cached record was written to the database on this first start, making exactly one
		// child.
		assertEquals(1, childrenInDatabase());
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("$ 75.00", text(R.id.textview6));
	}

	@Test
	public void currencyIsAskedAtFirstStartAndFromTheDrawer() {
		start(null, SALARY);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog's content view is the currency spinner, whose position 3 is labelled Pound.
		Spinner symbols = (Spinner) shadowOf(dialog).getView();
		assertEquals("Pound", text(symbols.getAdapter().getView(3, null, symbols), R.id.spinnertextlayoutTextView1));
		symbols.setSelection(3);
		// Confirming stores the chosen symbol, and home redraws its totals, list rows and drawer
		// asset total with it.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("\u00A3", sp.getString("currency", ""));
		assertEquals("\u00A3 500.00", text(R.id.textview5));
		assertEquals("\u00A3 500.00", text(row(0), R.id.text_amount));
		assertEquals("\u00A3 500.00", text(R.id.textview_asset));

		click(R.id.drawer_textview1);
		// Tapping the drawer's currency row shows a new dialog instance rather than reopening the
		// first one.
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void searchKeepsMatchingRowsAndTheirTotals() {
		start("$", SALARY, GROCERY);
		SearchView search = find(a.getWindow().getDecorView(), SearchView.class);
		// A lower-case query matches the bank name stored in another case, so matching ignores
		// case.
		search.setQuery("hdfc", false);
		idle();
		assertEquals(List.of("Food"), categories());
		// Totals follow the filtered rows: only the grocery expense remains, so income drops to
		// 0.00.
		assertEquals("$ 0.00", text(R.id.textview5));
		assertEquals("$ 200.00", text(R.id.textview6));
		// An empty query brings back every row.
		search.setQuery("", false);
		idle();
		assertEquals(2, list().getAdapter().getCount());
	}

	@Test
	public void searchBeforeAnyRecordFindsNothing() {
		start("$");
		// With no records at all, a search leaves the expense total at 0.00.
		find(a.getWindow().getDecorView(), SearchView.class).setQuery("food", false);
		idle();
		assertEquals("$ 0.00", text(R.id.textview6));
	}

	@Test
	public void accountFilterKeepsThatAccountsRows() {
		start("$", SALARY, GROCERY);
		// Picking a bank name keeps only that account's rows and totals.
		select(R.id.balanceSpinner3, "HDFC");
		assertEquals(List.of("Food"), categories());
		assertEquals("$ 200.00", text(R.id.textview6));
		// The first entry shows every row again.
		select(R.id.balanceSpinner3, "All Accounts");
		assertEquals(2, list().getAdapter().getCount());
	}

	@Test
	public void deleteFromARowsPopupRemovesItAndItsTwin() {
		// A cash deposit is saved as two records with the same date, amount and category: cash out
		// and bank in.
		start("$", SALARY,
				rec("Date", "1700000300000", "Transaction", "Cash Transaction", "Expense", "90", "Category", "Cash Deposit", "Atype", "Bank", "Bank", "HDFC"),
				rec("Date", "1700000300000", "Transaction", "Bank Transaction", "Income", "90", "Category", "Cash Deposit", "Atype", "Bank", "Bank", "HDFC"));
		ListView l = list();
		// Converts adapter position 1 into a child index by subtracting the first visible
		// position.
		View second = l.getChildAt(1 - l.getFirstVisiblePosition());
		l.performItemClick(second, 1, 1);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// The popup's first item is Delete and its second is Edit, as edit relies on below.
		MenuItem delete = popup.getMenu().getItem(0);
		assertEquals("Delete", delete.getTitle());
		// The listener is called through the shadow, as a tap on the menu item would.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(delete);
		idle();
		// Deleting one half of the deposit also removed its twin, leaving only the salary record.
		assertEquals(1, childrenInDatabase());
		assertEquals(List.of("Salary"), categories());
	}

	/** Taps the row, then "Edit" in its popup, and starts EditActivity with the intent home sends. */
	EditActivity edit(int position) {
		ListView l = list();
		// Same position-to-child mapping as in the delete test, so the tapped row is the one at
		// position.
		l.performItemClick(l.getChildAt(position - l.getFirstVisiblePosition()), position, position);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		MenuItem edit = popup.getMenu().getItem(1);
		assertEquals("Edit", edit.getTitle());
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(edit);
		// Takes the intent home tried to start; Robolectric doesn't launch it, so the test builds
		// EditActivity from it.
		Intent sent = shadowOf(a).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), sent.getComponent().getClassName());
		return Robolectric.buildActivity(EditActivity.class, sent).setup().get();
	}

	@Test
	public void editChangesTheRecordsAmountAndNotesOnHomeAndInTheDatabase() {
		start("$", SALARY, GROCERY);
		EditActivity e = edit(1);
		assertEquals("200", text(e.getWindow().getDecorView(), R.id.edit_amount));
		((TextView) e.findViewById(R.id.edit_amount)).setText("250");
		((TextView) e.findViewById(R.id.edit_notes)).setText("weekly shop");
		e.findViewById(R.id.button_save).performClick();
		assertTrue(e.isFinishing());
		// No activity stack brings home back here, so onStart is called by hand to make home
		// reload.
		a.onStart(); // back on home
		idle();
		// Still two children: the edit changed the existing record rather than pushing a new one.
		assertEquals(2, childrenInDatabase());
		assertEquals("$ 250.00", text(row(1), R.id.text_amount));
		assertEquals("weekly shop", text(row(1), R.id.text_note));
		assertEquals("$ 250.00", text(R.id.textview6));
		assertEquals("Item edited", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editWithAnEmptyAmountSavesNothing() {
		start("$", SALARY);
		EditActivity e = edit(0);
		// Both an empty field and a lone decimal point count as no amount: each shows the toast
		// and keeps the screen open.
		for (String amount : new String[] {"", "."}) {
			((TextView) e.findViewById(R.id.edit_amount)).setText(amount);
			e.findViewById(R.id.button_save).performClick();
			assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
			assertFalse(e.isFinishing());
		}
		// Nothing was stored under the "new" preference key by either rejected save.
		assertEquals("", sp.getString("new", ""));
	}

	/**
	 * One record per account kind: cash income, bank-paid investment, loan, card spend, and a cash
	 * lend and borrow each carrying a Name.
	 */
	static final String[][] ACCOUNTS = {
		rec("Date", "1700000000000", "Transaction", "Cash Transaction", "Income", "1000", "Category", "Salary"),
		rec("Date", "1700000001000", "Transaction", "Bank Transaction", "Expense", "300", "Category", "Mutual Fund", "Atype", "Bank", "Bank", "HDFC"),
		rec("Date", "1700000002000", "Transaction", "Loan", "Income", "5000", "Category", "Home Loan", "Atype", "Loan", "Loan", "Home"),
		rec("Date", "1700000003000", "Transaction", "Card Transaction", "Expense", "200", "Category", "Shopping", "Atype", "Card", "Card", "VISA"),
		rec("Date", "1700000004000", "Transaction", "Cash Transaction", "Expense", "100", "Category", "Lend money", "Name", "Ann"),
		rec("Date", "1700000005000", "Transaction", "Cash Transaction", "Income", "400", "Category", "Borrow money", "Name", "Bob"),
	};

	@Test
	public void drawerRowsAndTilesOpenEachAccountWithItsRecordsAndTheDrawerShowsTotals() {
		start("$", ACCOUNTS);
		DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
		// Opened without animation so the drawer's totals can be read at once.
		drawer.openDrawer(Gravity.START, false);
		assertEquals("$ 1400.00", text(R.id.textview_asset)); // cash 1300 + bank -300 + investment 300 + lending 100
		assertEquals("$ -4400.00", text(R.id.textview_liability)); // borrowing 400 - loan 5000 + card 200

		// Parallel arrays: index i gives the drawer row, tile position, screen, title and the
		// categories that screen receives.
		int[] rows = {R.id.drawer_linear2, R.id.drawer_linear3, R.id.drawer_linear4, R.id.drawer_linear5, R.id.drawer_linear6, R.id.drawer_linear7, R.id.drawer_linear8};
		Class<?>[] screens = {CashActivity.class, BanksActivity.class, BanksActivity.class, BanksActivity.class, DebtsActivity.class, DebtsActivity.class, BanksActivity.class};
		String[] titles = {"Cash Transactions", "Bank Transactions", "Investments", "Loans", "Borrowings", "Lendings", "Credit Card"};
		String[][] records = {{"Salary", "Lend money", "Borrow money"}, {"Mutual Fund"}, {"Mutual Fund"}, {"Home Loan"}, {"Borrow money"}, {"Lend money"}, {"Shopping"}};
		RecyclerView tiles = a.findViewById(R.id.idrvcatlist);
		assertEquals(View.VISIBLE, tiles.getVisibility());
		assertEquals(7, tiles.getAdapter().getItemCount());
		for (int i = 0; i < rows.length; i++) {
			// Builds and binds a tile directly from the adapter, so each tile can be clicked
			// without waiting for the grid to lay out.
			RecyclerView.ViewHolder tile = tiles.getAdapter().createViewHolder(tiles, 0);
			tiles.getAdapter().bindViewHolder(tile, i);
			for (View opener : new View[]{a.findViewById(rows[i]), tile.itemView}) {
				opener.performClick();
				Intent opened = shadowOf(a).getNextStartedActivity();
				assertEquals(screens[i].getName(), opened.getComponent().getClassName());
				assertEquals(titles[i], opened.getStringExtra("title"));
				List<String> cats = new ArrayList<>();
				// The "data" extra is a JSON list of record maps; only each map's Category is
				// compared, in order.
				for (Object r : new Gson().fromJson(opened.getStringExtra("data"), List.class))
					cats.add((String) ((java.util.Map<?, ?>) r).get("Category"));
				assertEquals(List.of(records[i]), cats);
			}
		}
	}

	@Test
	public void aTileTappedBeforeAnyRecordOpensAnEmptyAccount() {
		start("$");
		RecyclerView tiles = a.findViewById(R.id.idrvcatlist);
		// With no records the tiles are still laid out; child 0 is the cash tile.
		tiles.getChildAt(0).performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(CashActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Cash Transactions", opened.getStringExtra("title"));
		// The account opens with an empty JSON list, and the asset total reads 0.00.
		assertEquals("[]", opened.getStringExtra("data"));
		assertEquals("$ 0.00", text(R.id.textview_asset));
	}

	@Test
	public void graphsFollowThePeriodAndTheButtonsSwitchWhatShows() throws Exception {
		start("$",
				rec("Date", noon(0), "Transaction", "Cash Transaction", "Expense", "50", "Category", "Food"),
				rec("Date", noon(10), "Transaction", "Cash Transaction", "Expense", "70", "Category", "Shopping"),
				rec("Date", noon(0), "Transaction", "Cash Transaction", "Income", "100", "Category", "Salary"));
		// Opens the graph page, which hides the tiles and shows the graph panel.
		click(R.id.linear_graph);
		assertEquals(View.VISIBLE, a.findViewById(R.id.graph_linear).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.idrvcatlist).getVisibility());
		// The default period spans 8 daily bars, today and the 7 days before, so the shopping
		// spend 10 days back counts as 0.0 while today's food spend counts.
		assertTrue(text(R.id.balanceTextView6).contains("Shopping $0.0"));
		assertTrue(text(R.id.balanceTextView7).contains("Food $50.0"));
		assertEquals(8, bars(R.id.graphLinearLayout1).size());

		select(R.id.graphSpinner1, "Last 30 days");
		assertTrue(text(R.id.balanceTextView6).contains("Shopping $70.0"));
		assertTrue(text(R.id.balanceTextView7).contains("Food $50.0"));
		List<HashMap<String, Object>> expense = bars(R.id.graphLinearLayout1);
		// The 30-day period gives 31 bars: today plus 30 days back, oldest first.
		assertEquals(31, expense.size());
		// A record 10 days back lands in bar 30 − 10 = 20; today's records land in the last bar,
		// 30.
		assertEquals(70.0, (Double) expense.get(20).get("amount"), 0);
		assertEquals(50.0, (Double) expense.get(30).get("amount"), 0);
		assertEquals(100.0, (Double) bars(R.id.graphLinearLayout2).get(30).get("amount"), 0);

		// Parallel arrays: each button shows its own view at the same index and hides the other
		// three.
		int[] buttons = {R.id.pie_overview, R.id.bar_overview, R.id.line_expenses, R.id.pie_expenses};
		int[] shown = {R.id.pieChart, R.id.graphLinearLayout1, R.id.linear_linegraph, R.id.pieChart2};
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			for (int j = 0; j < shown.length; j++)
				assertEquals(i == j ? View.VISIBLE : View.GONE, a.findViewById(shown[j]).getVisibility());
		}
	}

	/** The daily bars drawn in a graph box. */
	@SuppressWarnings("unchecked")
	List<HashMap<String, Object>> bars(int box) throws Exception {
		// The chart is the first child of the graph box; its private "list" field holds one map
		// per day with an "amount" entry, read here through reflection.
		View chart = ((ViewGroup) a.findViewById(box)).getChildAt(0);
		assertTrue(chart instanceof SketchwareUtil.BarChartView);
		java.lang.reflect.Field f = SketchwareUtil.BarChartView.class.getDeclaredField("list");
		f.setAccessible(true);
		return (List<HashMap<String, Object>>) f.get(chart);
	}

	@Test
	public void contactLinksAndAboutPage() throws Exception {
		start("$");
		click(R.id.linear_mail);
		assertEquals(View.VISIBLE, a.findViewById(R.id.linear_contact).getVisibility());
		Spanned mail = (Spanned) ((TextView) a.findViewById(R.id.textview14)).getText();
		URLSpan[] spans = mail.getSpans(0, mail.length(), URLSpan.class);
		assertEquals("mailto:contact@mail.example", spans[0].getURL());
		// The visible text under the mail link, after its first five characters, must equal the
		// address in the link.
		assertEquals("contact@mail.example", mail.subSequence(mail.getSpanStart(spans[0]), mail.getSpanEnd(spans[0])).toString().substring(5));
		Spanned web = (Spanned) ((TextView) a.findViewById(R.id.textview16)).getText();
		spans = web.getSpans(0, web.length(), URLSpan.class);
		assertEquals("https://app.example", spans[0].getURL());

		click(R.id.linear_menu);
		WebView about = a.findViewById(R.id.webview1);
		assertEquals(View.VISIBLE, about.getVisibility());
		// The about page is loaded from the app's assets folder; the next lines read that asset to
		// check the page is really there.
		assertEquals("file:///android_asset/about.html", ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(about)).getLastLoadedUrl());
		try (InputStream page = app.getAssets().open("about.html")) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Expense Manager"));
		}
	}

	@Test
	public void signOutClearsTheCacheAndGoesToTheStart() {
		start("$", SALARY);
		// After start the cache holds the user's records.
		assertFalse(sp.getString("allList", "").isEmpty());
		click(R.id.drawer_textview2);
		assertEquals("", sp.getString("allList", "x"));
		assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		// Runs home through pause, stop and destroy before the next push, so the final check sees
		// home fully torn down.
		home.pause().stop().destroy();
		push(GROCERY);
		idle();
		assertEquals("", sp.getString("allList", "x")); // the closed home hears no more of the user's node
	}

	@Test
	public void backClosesTheDrawerThenGoesHomeThenAsksBeforeLeaving() {
		start("$", SALARY);
		// The toolbar's home button opens the drawer, and settle lets the animation finish before
		// it is checked.
		shadowOf(a).clickMenuItem(android.R.id.home);
		assertTrue(settle().isDrawerOpen(Gravity.START));
		a.onBackPressed();
		assertFalse(settle().isDrawerOpen(Gravity.START));

		click(R.id.linear_mail);
		a.onBackPressed();
		idle();
		assertEquals(View.VISIBLE, list().getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.linear_contact).getVisibility());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		// With the drawer closed and the list showing, back asks first: the activity keeps running
		// until Exit is pressed.
		a.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(a.isFinishing());
		assertEquals("Exit", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
	}

	// ---- the rules the jobs rest on

	@Test
	public void accountFilterKeepRules() {
		// Records use both "Bank" and "Bank Account" as Atype and pair twins across accounts
		// through Btype, to pin which side of each pair every account keeps.
		start("$",
				rec("Date", "1", "Transaction", "Bank Transaction", "Expense", "1", "Category", "Food", "Atype", "Bank Account", "Bank", "HDFC"),
				rec("Date", "2", "Transaction", "Bank Transaction", "Expense", "2", "Category", "Card out", "Atype", "Bank", "Bank", "HDFC", "Btype", "Card", "Card", "VISA"),
				rec("Date", "2", "Transaction", "Card Transaction", "Income", "2", "Category", "Card in", "Atype", "Bank", "Bank", "HDFC", "Btype", "Card", "Card", "VISA"),
				rec("Date", "3", "Transaction", "Cash Transaction", "Expense", "3", "Category", "Cash Deposit", "Atype", "Bank", "Bank", "HDFC"),
				rec("Date", "3", "Transaction", "Bank Transaction", "Income", "3", "Category", "Cash Deposit", "Atype", "Bank", "Bank", "HDFC"),
				rec("Date", "4", "Transaction", "Loan Transaction", "Expense", "4", "Category", "Loan out", "Atype", "Loan Account", "Loan", "Car", "Btype", "Bank Account", "Bank2", "HDFC"),
				rec("Date", "4", "Transaction", "Bank Transaction", "Income", "4", "Category", "Loan in", "Atype", "Loan Account", "Loan", "Car", "Btype", "Bank Account", "Bank2", "HDFC"),
				rec("Date", "5", "Transaction", "Bank Transaction", "Expense", "5", "Category", "Repay out", "Atype", "Bank Account", "Bank", "HDFC", "Btype", "Loan Account", "Loan", "Car"),
				rec("Date", "5", "Transaction", "Loan Transaction", "Income", "5", "Category", "Repay in", "Atype", "Bank Account", "Bank", "HDFC", "Btype", "Loan Account", "Loan", "Car"),
				rec("Date", "6", "Transaction", "Bank Transaction", "Expense", "6", "Category", "Stocks", "Atype", "Bank Account", "Bank", "HDFC", "invest_account", "Broker"));
		Spinner accounts = a.findViewById(R.id.balanceSpinner3);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < accounts.getAdapter().getCount(); i++) names.add((String) accounts.getAdapter().getItem(i));
		// The entries are All Accounts, then the bank and card names as stored, then the loan and
		// investment account names upper-cased.
		assertEquals(List.of("All Accounts", "HDFC", "VISA", "CAR", "BROKER"), names);
		select(R.id.balanceSpinner3, "HDFC");
		// The bank keeps rows of Bank Transaction type naming it, including the loan twin where it
		// sits in Bank2 and the investment made from it; its card and loan twins of other types
		// stay out, and only one of the two Cash Deposit twins is kept.
		assertEquals(List.of("Food", "Card out", "Cash Deposit", "Loan in", "Repay out", "Stocks"), categories());
		select(R.id.balanceSpinner3, "VISA");
		// The card keeps only the card-side twin, not the bank-side one that also names it.
		assertEquals(List.of("Card in"), categories());
		select(R.id.balanceSpinner3, "CAR");
		// The loan keeps the two loan-side twins, one per pair.
		assertEquals(List.of("Loan out", "Repay in"), categories());
		select(R.id.balanceSpinner3, "BROKER");
		// The investment account is matched through the invest_account field.
		assertEquals(List.of("Stocks"), categories());
	}

	@Test
	public void searchLooksInEveryNamedField() {
		start("$",
				rec("Date", "1", "Transaction", "Cash Transaction", "Expense", "1", "Category", "Food", "Notes", "apples"),
				rec("Date", "2", "Transaction", "Bank Transaction", "Expense", "2", "Category", "Rent", "Atype", "Bank", "Bank", "Axis"),
				rec("Date", "3", "Transaction", "Loan", "Income", "3", "Category", "Home", "Atype", "Loan", "Loan", "Mortgage"),
				rec("Date", "4", "Transaction", "Card Transaction", "Expense", "4", "Category", "Fuel", "Atype", "Card", "Card", "Amex"),
				rec("Date", "5", "Transaction", "Transfer", "Income", "5", "Category", "Move", "Atype", "Bank", "Bank", "Axis", "Btype", "Bank Account", "Bank2", "Citi"),
				rec("Date", "6", "Transaction", "Cash Transaction", "Expense", "6", "Category", "Lend money", "Name", "Zoe"),
				rec("Date", "7", "Transaction", "Investment", "Expense", "7", "Notes", "gold"));
		SearchView search = find(a.getWindow().getDecorView(), SearchView.class);
		// Each case is a query followed by the categories expected, in order: notes, both bank
		// fields, loan and card names, the Name field, the transaction type and the category are
		// all searched; the record without a Category shows as an empty string.
		String[][] cases = {{"APPLES", "Food"}, {"axis", "Rent", "Move"}, {"mortgage", "Home"}, {"amex", "Fuel"},
				{"citi", "Move"}, {"zoe", "Lend money"}, {"loan", "Home"}, {"rent", "Rent"}, {"gold", ""}};
		for (String[] c : cases) {
			search.setQuery(c[0], false);
			idle();
			// The expected categories are everything after the query in the case.
			List<String> expected = new ArrayList<>(List.of(c).subList(1, c.length));
			assertEquals(c[0], expected, categories());
		}
	}
}
