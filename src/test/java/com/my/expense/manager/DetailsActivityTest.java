/*
 * Robolectric tests that reach DetailsActivity the way the app does, rather than building its
 * intent by hand. The `details` helper puts records on the BanksActivity list and clicks a row's
 * item area. It checks that the started intent carries the row index as "position", then builds
 * DetailsActivity from that same intent. Each test then checks which sections the record's fields
 * make VISIBLE or GONE, and the values worked out when a NAV or stock rate is typed. Every
 * expected amount carries the "$ " prefix written into preferences before each test.
 */
package com.my.expense.manager;

import static com.my.expense.manager.AccountScreensTest.open;
import static com.my.expense.manager.AccountScreensTest.record;
import static com.my.expense.manager.AccountScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/** DetailsActivity as a summary row's item area opens it: "position" and the record's JSON in "data". */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

	@Before
	public void currency() {
		// commit() writes synchronously, so the currency is stored before any activity reads it;
		// the expected "$ 1500.00"-style strings in every test depend on it.
		RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE)
				.edit().putString("currency", "$").commit();
	}

	/** Shows the records on the bank summary, taps row {@code row}'s item area and opens what it starts. */
	static DetailsActivity details(int row, HashMap<String, Object>... records) {
		// The varargs are copied into an ArrayList because the shared open helper takes a list of
		// records.
		ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		for (HashMap<String, Object> r : records) {
			list.add(r);
		}
		BanksActivity banks = open(BanksActivity.class, "Bank Transactions", list);
		ListView lv = banks.findViewById(R.id.listview1);
		// getView with a null convertView inflates a fresh row for that index, and the click goes
		// to its item_details view directly rather than through the ListView.
		lv.getAdapter().getView(row, null, lv).findViewById(R.id.item_details).performClick();
		// getNextStartedActivity removes the intent from Robolectric's queue, so this sees only
		// what the click started.
		Intent started = shadowOf(banks).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
		// The position extra is a String, not an int, hence String.valueOf.
		assertEquals(String.valueOf(row), started.getStringExtra("position"));
		// setup() runs create, start and resume, so the views are filled before the caller asserts
		// on them.
		return Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
	}

	/**
	 * The failure message is the view's resource entry name, so a failing check names the section.
	 * A section is either shown (VISIBLE) or hidden (GONE); INVISIBLE fails both checks.
	 */
	static void assertShown(Activity a, boolean shown, int... ids) {
		for (int id : ids) {
			assertEquals(a.getResources().getResourceEntryName(id), shown ? View.VISIBLE : View.GONE, a.findViewById(id).getVisibility());
		}
	}

	/**
	 * TextView.setText notifies any TextWatchers, which is how the NAV and stock tests make the
	 * activity recompute, with no key events.
	 */
	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/**
	 * A mutual fund bought for 5000 at a NAV of 20, which is 250 units; the NAV test works from
	 * these numbers.
	 */
	static HashMap<String, Object> fund() {
		return record("Transaction", "Bank Transaction", "Expense", "5000", "Category", "Mutual Fund", "Atype", "Bank Account",
				"Bank", "HDFC", "invest_account", "Folio 7", "mf_fundname", "Index Fund", "mf_nav", "20");
	}

	@Test
	public void detailsShowEverySectionTheRecordFillsAndHideTheRest() {
		// The paying side of a Bank-to-Bank transfer for a loan, as AddActivity writes it.
		HashMap<String, Object> transfer = record("Transaction", "Bank Transaction", "Expense", "1500", "Category", "Home Loan",
				"Notes", "march emi", "Name", "Ravi", "Atype", "Bank Account", "Bank", "HDFC", "Btype", "Bank Account", "Bank2", "SBI",
				"Items", "[{\"item\":\"Fee\",\"rate\":\"50.0\",\"quantity\":\"2.0\",\"unit\":\"nos\",\"total\":100.0}]",
				"loanPerson", "SBI", "loanInterest", "9", "loanEmi", "1500", "loanEmidate", "1700000000000",
				"loanTenureYear", "2", "loanTenureMonth", "6");
		// Placed second on the list, so it is opened with row 1 from the same two-record list.
		HashMap<String, Object> deposit = record("Transaction", "Bank Transaction", "Expense", "10000", "Category", "Fixed Deposit",
				"Atype", "Bank Account", "Bank", "HDFC", "invest_account", "FD 12", "fd_name", "SBI", "fd_interest", "8",
				"fdTenureYear", "1", "fdTenureMonth", "0", "fd_maturity", "10830", "fd_compounding", "Monthly");

		DetailsActivity d = details(0, transfer, deposit);
		assertEquals("Bank Transaction", text(d, R.id.textview12));
		assertEquals("Home Loan", text(d, R.id.textview13));
		// The raw "1500" comes back with the currency prefix and two decimals.
		assertEquals("$ 1500.00", text(d, R.id.edittext7));
		assertEquals("From Bank", text(d, R.id.textview4));
		assertEquals("HDFC", text(d, R.id.edittext4));
		assertEquals("To Bank", text(d, R.id.textview10));
		assertEquals("SBI", text(d, R.id.edittext10));
		assertEquals("march emi", text(d, R.id.edittext8));
		assertEquals("Ravi", text(d, R.id.edittext_name));
		ViewGroup items = (ViewGroup) d.findViewById(R.id.details_linear_item);
		// The JSON holds one item, yet the container has two children, so that item's row is child
		// 1.
		assertEquals(2, items.getChildCount());
		// Quantity keeps its "2.0" form and gets the unit appended after a space.
		assertEquals("2.0 nos", ((TextView) items.getChildAt(1).findViewById(R.id.itemdetailsQuantity)).getText().toString());
		assertEquals("$ 100.00", ((TextView) items.getChildAt(1).findViewById(R.id.itemdetailsTotal)).getText().toString());
		assertEquals("9 %", text(d, R.id.detailLoan_interest));
		assertEquals("$ 1500.00", text(d, R.id.detailLoan_emi));
		// Years and months are joined with no space before the unit words.
		assertEquals("2years, 6months", text(d, R.id.detailLoan_tenure));
		assertShown(d, true, R.id.linear17, R.id.linear22, R.id.linear21, R.id.linear_name, R.id.details_linear_item, R.id.detailLinearLoan);
		assertShown(d, false, R.id.linear18, R.id.linear19, R.id.linear_investAccount, R.id.detailMF, R.id.detailLinearFd,
				R.id.stocks_linear, R.id.detailsImageView1);

		// Same list, row 1, so the deposit is opened while the loan transfer is still on the
		// summary.
		d = details(1, transfer, deposit);
		assertEquals("FD 12", text(d, R.id.textview_investAccount));
		assertEquals("SBI", text(d, R.id.fd_person));
		assertEquals("8 %", text(d, R.id.fd_intrate));
		assertEquals("Monthly", text(d, R.id.fd_compounding));
		// A zero month count is still shown, and the unit words do not change with the number.
		assertEquals("1years, 0months", text(d, R.id.fd_tenure));
		assertEquals("$ 10830.00", text(d, R.id.fd_maturity));
		assertShown(d, true, R.id.linear17, R.id.linear_investAccount, R.id.detailLinearFd);
		assertShown(d, false, R.id.linear22, R.id.linear21, R.id.linear_name, R.id.details_linear_item, R.id.detailLinearLoan,
				R.id.detailMF, R.id.stocks_linear);
	}

	@Test
	public void incomeRecordLabelsItsAccountsByDirection() {
		// The receiving side of a Bank-to-Loan transfer, then a cash withdrawal's cash record.
		DetailsActivity d = details(0, record("Transaction", "Loan Transaction", "Income", "700", "Category", "Loan repayment",
				"Atype", "Bank Account", "Bank", "HDFC", "Btype", "Loan Account", "Loan", "Car loan"));
		// For this income the source account is labelled From and the loan account To.
		assertEquals("From Bank", text(d, R.id.textview4));
		assertEquals("To Loan", text(d, R.id.textview10));
		assertEquals("Car loan", text(d, R.id.edittext10));
		// A cash withdrawal has only one account, so the second account row (linear22) is hidden.
		d = details(0, record("Transaction", "Cash Transaction", "Income", "300", "Category", "Cash Withdrawal", "Atype", "Bank", "Bank", "HDFC"));
		assertEquals("From Bank", text(d, R.id.textview4));
		assertShown(d, false, R.id.linear22);
		// Like the withdrawal, this income has only an Atype of "Bank", yet it is labelled To
		// Bank. The records differ only in Transaction and Category, so the label depends on more
		// than the Income field.
		d = details(0, record("Transaction", "Bank Transaction", "Income", "300", "Category", "Salary", "Atype", "Bank", "Bank", "HDFC"));
		assertEquals("To Bank", text(d, R.id.textview4));
	}

	@Test
	public void navTypedGivesTheFundsCurrentValue() {
		DetailsActivity d = details(0, fund());
		assertShown(d, true, R.id.detailMF, R.id.linear_investAccount);
		assertEquals("Index Fund", text(d, R.id.detailmf_name));
		assertEquals("$ 20.00", text(d, R.id.detailmf_nav));
		// With 250 units, a NAV of 25 gives 250 × 25 = 6250.
		type(d, R.id.detailsEditTextNav, "25");
		assertEquals("$ 6250.00", text(d, R.id.detailmf_total));
		type(d, R.id.detailsEditTextNav, "2");
		// A NAV of 2 leaves the total empty rather than keeping the 6250 from the previous entry.
		assertEquals("", text(d, R.id.detailmf_total));
	}

	@Test
	public void stockRateTypedGivesValueAndProfit() {
		DetailsActivity d = details(0, record("Transaction", "Bank Transaction", "Expense", "1000", "Category", "Stocks", "Atype", "Bank Account",
				"Bank", "HDFC", "invest_account", "Demat", "stock_name", "ACME", "stock_rate", "100", "stock_quantity", "10", "stock_charges", ""));
		assertShown(d, true, R.id.stocks_linear);
		assertEquals("$ 100.00", text(d, R.id.stocks_rate));
		assertEquals("10", text(d, R.id.stocks_quantity));
		// An empty stock_charges is shown as "0".
		assertEquals("0", text(d, R.id.stocks_charges));
		type(d, R.id.stocks_current_rate, "120");
		// 120 × 10 shares = 1200.
		assertEquals("$ 1200.00", text(d, R.id.stocks_value));
		// 1200 less the cost of 1000 gives 200. The cost equals both the Expense and 100 × 10 with
		// no charges.
		assertEquals("$ 200.00", text(d, R.id.stocks_profit));
		// 200 / 1000 = 20.00 %.
		assertEquals("20.00 %", text(d, R.id.stocks_profitpercent));
	}

	@Test
	public void billPictureOpensFullScreenAndNavButtonOpensTheBrowser() {
		// A small 4×3 red bitmap is JPEG-encoded and stored Base64 in bill_pic, so the record
		// carries a bill image.
		Bitmap bill = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bill.eraseColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bill.compress(Bitmap.CompressFormat.JPEG, 100, out);
		HashMap<String, Object> withBill = fund();
		withBill.put("bill_pic", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
		DetailsActivity d = details(0, withBill);

		assertShown(d, true, R.id.detailsImageView1);
		d.findViewById(R.id.detailsImageView1).performClick();
		// getLatestDialog returns the most recently shown dialog, here the one the image click
		// opened.
		Dialog full = ShadowDialog.getLatestDialog();
		assertTrue(full.isShowing());
		// The first child of android.R.id.content is the view the dialog set as its content.
		View shown = ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shown instanceof SketchwareUtil.ZoomableImageView);
		// A width of 4 shows the decoded bill itself is displayed, not a placeholder.
		assertEquals(4, ((BitmapDrawable) ((SketchwareUtil.ZoomableImageView) shown).getDrawable()).getBitmap().getWidth());

		d.findViewById(R.id.detailsButtonNav).performClick();
		Intent browse = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		// Only the scheme is checked, not the full address.
		assertEquals("https", browse.getData().getScheme());
	}
}
