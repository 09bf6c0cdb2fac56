/*
 * Robolectric tests for CashActivity, BanksActivity and DebtsActivity. Each test builds records
 * shaped like saved ones, starts a screen with them serialised to JSON, and checks the row count
 * and the income, expense and balance texts. It then drives the action-bar search and checks that
 * the totals follow only the rows left. A "$" currency is stored in the "sp" preferences before
 * each test, and every expected amount string depends on it.
 */
package com.my.expense.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The account summaries as a drawer row or a category tile opens them: "title" and "data" extras. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	@Before
	public void currency() {
		RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE)
				.edit().putString("currency", "$").commit();
	}

	/** A record as AddActivity writes it: every value a String, Items as JSON text. */
	static HashMap<String, Object> record(String... keyValues) {
		HashMap<String, Object> m = new HashMap<>();
		// Defaults give every record the keys a screen may read; pairs passed in are put
		// afterwards, so they can override these.
		m.put("Date", "1700000000000");
		m.put("Notes", "");
		m.put("Items", "[]");
		// Arguments are key then value; an odd count throws ArrayIndexOutOfBoundsException on the
		// last key.
		for (int i = 0; i < keyValues.length; i += 2) {
			m.put(keyValues[i], keyValues[i + 1]);
		}
		return m;
	}

	/** Opens a screen as BalanceActivity's DrawerItemClickListener / CategoryClickListener does. */
	static <T extends Activity> T open(Class<T> screen, String title, List<HashMap<String, Object>> records) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
		i.putExtra("title", title);
		i.putExtra("data", new Gson().toJson(records));
		// setup runs create, start and resume, so the totals are already computed when the caller
		// asserts.
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void assertTotals(Activity a, int rows, String income, String expense, String balance) {
		assertEquals(rows, ((ListView) a.findViewById(R.id.listview1)).getAdapter().getCount());
		assertEquals(income, text(a, R.id.textview5));
		assertEquals(expense, text(a, R.id.textview6));
		assertEquals(balance, text(a, R.id.textview8));
	}

	/** Types into the action bar's SearchView, as onCreateOptionsMenu attaches it. */
	static void search(Activity a, String query) {
		// Each call builds a fresh menu and calls onCreateOptionsMenu by hand to reach the
		// SearchView at item 0; the query is set without submitting, so the tests rely on the text
		// change alone to narrow the list.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		((SearchView) menu.getItem(0).getActionView()).setQuery(query, false);
	}

	@Test
	public void cashSummaryShowsRecordsTotalsAndSearchNarrowsThem() {
		ArrayList<HashMap<String, Object>> cash = new ArrayList<>();
		cash.add(record("Transaction", "Cash Transaction", "Income", "500", "Category", "Salary"));
		cash.add(record("Transaction", "Cash Transaction", "Expense", "200", "Category", "Food"));
		cash.add(record("Transaction", "Cash Transaction", "Income", "100", "Category", "Cash Withdrawal", "Atype", "Bank", "Bank", "HDFC"));
		CashActivity a = open(CashActivity.class, "Cash Transactions", cash);
		// Income 500 + 100 = 600, expense 200, balance 600 − 200 = 400.
		assertTotals(a, 3, "$600.00", "$200.00", "$400.00");

		ListView list = a.findViewById(R.id.listview1);
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("$100.00", ((TextView) row.findViewById(R.id.text_amount)).getText().toString());
		// The withdrawal row names its bank in the "From :" field.
		assertEquals("From :", ((TextView) row.findViewById(R.id.textview9)).getText().toString());
		assertEquals("HDFC", ((TextView) row.findViewById(R.id.text_from)).getText().toString());

		// Matching ignores case: lower-case text finds the bank name and upper-case text finds the
		// category "Food". Totals are recomputed from the matching rows only, so the balance can
		// go negative.
		search(a, "hdfc");
		assertTotals(a, 1, "$100.00", "$0.00", "$100.00");
		search(a, "FOOD");
		assertTotals(a, 1, "$0.00", "$200.00", "$-200.00");
		// An empty query brings back all three rows and the full totals.
		search(a, "");
		assertTotals(a, 3, "$600.00", "$200.00", "$400.00");
	}

	static ArrayList<HashMap<String, Object>> cardRecords() {
		ArrayList<HashMap<String, Object>> card = new ArrayList<>();
		card.add(record("Transaction", "Card Transaction", "Expense", "500", "Category", "Shopping", "Atype", "Card Account", "Card", "Visa"));
		card.add(record("Transaction", "Card Transaction", "Income", "200", "Category", "Card bill", "Atype", "Bank", "Bank", "HDFC", "Btype", "Card", "Card", "Visa"));
		return card;
	}

	@Test
	public void cardSummaryShowsSpentLessPaidAndSearchNarrowsIt() {
		BanksActivity a = open(BanksActivity.class, "Credit Card", cardRecords());
		assertEquals("Credit Card", a.getTitle().toString());
		// On a card, the 200 paid counts as income and the 500 spent as expense; the balance shows
		// spent minus paid, 300.
		assertTotals(a, 2, "$200.00", "$500.00", "$300.00");

		search(a, "hdfc");
		assertTotals(a, 1, "$200.00", "$0.00", "$-200.00");
		// Both records name the card, so both match.
		search(a, "visa");
		assertTotals(a, 2, "$200.00", "$500.00", "$300.00");
		// With no match the list is empty and every total is zero.
		search(a, "nothing");
		assertTotals(a, 0, "$0.00", "$0.00", "$0.00");
	}

	@Test
	public void accountBalanceSignFollowsTheTitleSent() {
		// The same records give +300 under Investments and Loans (expense minus income) but −300
		// under Bank Transactions (income minus expense).
		assertEquals("$300.00", text(open(BanksActivity.class, "Investments", cardRecords()), R.id.textview8));
		assertEquals("$300.00", text(open(BanksActivity.class, "Loans", cardRecords()), R.id.textview8));
		assertEquals("$-300.00", text(open(BanksActivity.class, "Bank Transactions", cardRecords()), R.id.textview8));
	}

	@Test
	public void debtsShowLentLessReturnedAndBorrowedLessRepaid() {
		ArrayList<HashMap<String, Object>> debts = new ArrayList<>();
		debts.add(record("Transaction", "Bank Transaction", "Expense", "1000", "Category", "Lend money", "Atype", "Bank", "Bank", "HDFC", "Name", "Ravi"));
		debts.add(record("Transaction", "Bank Transaction", "Income", "400", "Category", "Lend returned", "Atype", "Bank", "Bank", "HDFC", "Name", "Ravi"));
		DebtsActivity lend = open(DebtsActivity.class, "Lendings", debts);
		assertEquals("Lendings", lend.getTitle().toString());
		// Lent 1000 less 400 returned leaves 600; the same records under Borrowings give −600.
		assertTotals(lend, 2, "$400.00", "$1000.00", "$600.00");
		ListView list = lend.findViewById(R.id.listview1);
		assertEquals("Ravi", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_lender)).getText().toString());

		assertTotals(open(DebtsActivity.class, "Borrowings", debts), 2, "$400.00", "$1000.00", "$-600.00");
	}
}
