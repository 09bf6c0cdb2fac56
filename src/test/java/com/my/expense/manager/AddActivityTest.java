/*
 * Robolectric tests of AddActivity's save paths and form rules. Each test signs in anonymously
 * once and builds the screen with the intent home sends. It answers the type and Income/Expense
 * dialogs by row, fills fields and spinners, and saves. saved() then reads userdata/<uid> and the
 * "allList" preferences cache and requires both to hold the same records. Records pile up across
 * opens within a test, so saveOk's before count is the running total. Deposits, withdrawals,
 * transfers, loans, repayments and bank-paid card bills each write two records, one per side.
 */
package com.my.expense.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The add screen, opened as home's "add" tab opens it, signed in; every save read back from userdata/<uid> and "allList". */
@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	/**
	 * Row indexes in the type dialog and the type spinner, in the order these tests rely on; NONE
	 * skips the Income/Expense dialog for types that do not show it.
	 */
	static final int CASH = 0, BANK = 1, DEPOSIT = 2, WITHDRAW = 3, TRANSFER = 4, CARD = 5, LOAN = 6, REPAY = 7, INVEST = 8;
	static final int INCOME = 0, EXPENSE = 1, NONE = -1;

	private AddActivity a;
	private String uid;

	// ---- helpers

	private static void idle() {
		// Runs queued main-thread work, such as dialog clicks, spinner callbacks and database
		// listeners, so the next assertion sees the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts AddActivity with the intent home's add tab sends, then answers its type and Income/Expense dialogs. */
	private void open(int type, int incomeRow) {
		open(addTab(), type, incomeRow);
	}

	/** What BalanceActivity's AddClickListener starts: its Intent with only the class set. */
	private static Intent addTab() {
		Intent i = new Intent();
		i.setClass(RuntimeEnvironment.getApplication(), AddActivity.class);
		return i;
	}

	private void open(Intent i, int type, int incomeRow) {
		signIn();
		a = Robolectric.buildActivity(AddActivity.class, i).setup().get();
		idle();
		// The Income/Expense dialog only appears after the type row is clicked, so each clickRow
		// reads whichever dialog is latest.
		clickRow(type);
		if (incomeRow != NONE) clickRow(incomeRow);
		idle();
	}

	private void signIn() {
		if (uid == null) {
			FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
			// Kept after the first call, so later opens in the same test write under the same user
			// node.
			uid = FirebaseAuth.getInstance().signInAnonymously().getUid();
		}
	}

	private static void clickRow(int row) {
		ListView list = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
		// The click passes a null view and uses the row as both position and id.
		list.performItemClick(null, row, row);
	}

	private <T extends View> T v(int id) {
		return a.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	private void set(int id, String s) {
		((TextView) v(id)).setText(s);
	}

	private static List<String> items(Spinner s) {
		List<String> out = new ArrayList<>();
		Adapter ad = s.getAdapter();
		for (int i = 0; i < ad.getCount(); i++) out.add(ad.getItem(i).toString());
		return out;
	}

	private void pick(int spinnerId, String item) {
		Spinner s = v(spinnerId);
		int i = items(s).indexOf(item);
		assertTrue(item + " in " + items(s), i >= 0);
		s.setSelection(i);
		idle();
	}

	private boolean shown(int id) {
		return v(id).getVisibility() == View.VISIBLE;
	}

	private void save() {
		v(R.id.button_save).performClick();
		idle();
	}

	/** The user node and the "allList" cache hold the same records, n of them; returns them in order. */
	private List<HashMap<String, Object>> saved(int n) {
		final List<HashMap<String, Object>> db = new ArrayList<>();
		FirebaseDatabase.getInstance().getReference("userdata/" + uid).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot s) {
				// GenericTypeIndicator keeps the generic type, so each child comes back as a
				// HashMap.
				for (DataSnapshot c : s.getChildren()) db.add(c.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}));
			}

			@Override
			public void onCancelled(DatabaseError e) {
			}
		});
		// The listener only fires when the looper runs, so idle must come before the size check.
		idle();
		String json = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Activity.MODE_PRIVATE).getString("allList", "");
		// A missing cache reads as an empty list, so saved(0) passes before anything is written.
		List<HashMap<String, Object>> cache = json.isEmpty() ? new ArrayList<HashMap<String, Object>>()
				: new Gson().<List<HashMap<String, Object>>>fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
		assertEquals(n, db.size());
		// List equality compares the maps in order, entry by entry, so the cache must match the
		// database record for record.
		assertEquals(db, cache);
		return db;
	}

	/** Saves and checks the screen closed with "Data added"; returns the records written by this save. */
	private List<HashMap<String, Object>> saveOk(int before, int added) {
		save();
		assertEquals("Data added", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		List<HashMap<String, Object>> all = saved(before + added);
		// A view onto the combined list holding only this save's records.
		return all.subList(before, before + added);
	}

	private static void has(HashMap<String, Object> m, String... kv) {
		// kv[k] is also the failure message, naming the key that differs.
		for (int k = 0; k < kv.length; k += 2) assertEquals(kv[k], kv[k + 1], m.get(kv[k]));
	}

	private void refused(String message, int count) {
		save();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// Checking the count unchanged shows the refused save wrote nothing.
		saved(count);
	}

	private void addItem(String name, String rate, String qty, int unit) {
		v(R.id.addTextItem).performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// Each field in the item dialog is the first child of its container.
		View dv = shadowOf(d).getView();
		((TextView) ((ViewGroup) dv.findViewById(R.id.linear_itemname)).getChildAt(0)).setText(name);
		((TextView) ((ViewGroup) dv.findViewById(R.id.linear_rate)).getChildAt(0)).setText(rate);
		((TextView) ((ViewGroup) dv.findViewById(R.id.linear_quantity)).getChildAt(0)).setText(qty);
		((Spinner) dv.findViewById(R.id.dialogadditemSpinner1)).setSelection(unit);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private void pickDate(int viewId, int y, int m, int d) {
		v(viewId).performClick();
		idle();
		// Month is zero-based, as in Calendar.
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dp.updateDate(y, m, d);
		dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static String day(Object millis) {
		// Dates are stored as epoch-millisecond text and turned back into a day here.
		return new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(millis.toString()));
	}

	// ---- jobs

	@Test
	public void cashAndBankRecordsWithLenderAndCreditCardBill() {
		open(CASH, INCOME);
		pick(R.id.category_spinner, "Salary");
		set(R.id.edit_amount, "1500");
		set(R.id.edit_notes, "June");
		HashMap<String, Object> r = saveOk(0, 1).get(0);
		has(r, "Transaction", "Cash Transaction", "Income", "1500", "Category", "Salary", "Notes", "June", "Items", "[]");
		// A cash record holds no account type, no Expense key and no picture key.
		assertFalse(r.containsKey("Expense") || r.containsKey("Atype") || r.containsKey("bill_pic"));

		open(BANK, EXPENSE);
		pick(R.id.category_spinner, "Lend money");
		assertTrue(shown(R.id.linear_lender));
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_amount, "200");
		// Lend money shows the lender row; without a name the save is refused and the count stays
		// at 1.
		refused("Add Name of Lender or Borrower", 1);
		set(R.id.edit_lender, "Ravi");
		has(saveOk(1, 1).get(0), "Transaction", "Bank Transaction", "Expense", "200", "Category", "Lend money",
				"Atype", "Bank", "Bank", "HDFC", "Name", "Ravi");

		open(BANK, EXPENSE);
		pick(R.id.category_spinner, "Credit Card Bill");
		assertTrue(shown(R.id.linear19_bank2));
		assertEquals(Arrays.asList("Credit Card Account"), items((Spinner) v(R.id.bank_spinner2)));
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_bank2, "Visa");
		set(R.id.edit_amount, "300");
		// A card bill paid from a bank writes two records: a bank Expense carrying the card as
		// Btype, and a card Income with the same amount.
		List<HashMap<String, Object>> two = saveOk(2, 2);
		has(two.get(0), "Transaction", "Bank Transaction", "Expense", "300", "Category", "Credit Card Bill",
				"Atype", "Bank", "Bank", "HDFC", "Btype", "Card", "Card", "Visa");
		has(two.get(1), "Transaction", "Card Transaction", "Income", "300", "Category", "Credit Card Bill",
				"Bank", "HDFC", "Card", "Visa", "Btype", "Card");
	}

	@Test
	public void depositAndWithdrawalWriteCashAndBankSides() {
		open(DEPOSIT, NONE);
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_amount, "100");
		// A deposit is a cash Expense plus a bank Income of the same amount; a withdrawal swaps
		// the sides.
		List<HashMap<String, Object>> d = saveOk(0, 2);
		has(d.get(0), "Transaction", "Cash Transaction", "Expense", "100", "Category", "Cash Deposit", "Bank", "HDFC");
		has(d.get(1), "Transaction", "Bank Transaction", "Income", "100", "Category", "Cash Deposit", "Bank", "HDFC");

		open(WITHDRAW, NONE);
		set(R.id.edit_bank1, "SBI");
		set(R.id.edit_amount, "40");
		List<HashMap<String, Object>> w = saveOk(2, 2);
		has(w.get(0), "Transaction", "Cash Transaction", "Income", "40", "Category", "Cash Withdrawal", "Bank", "SBI");
		has(w.get(1), "Transaction", "Bank Transaction", "Expense", "40", "Category", "Cash Withdrawal", "Bank", "SBI");
	}

	@Test
	public void transfersBankToBankCardAndLoanAndLoanToBank() {
		open(TRANSFER, NONE);
		pick(R.id.bank_spinner2, "Bank Account");
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_bank2, "SBI");
		set(R.id.edit_amount, "500");
		List<HashMap<String, Object>> t = saveOk(0, 2);
		// Only the Expense side carries Btype.
		has(t.get(0), "Transaction", "Bank Transaction", "Expense", "500", "Category", "Fund Transfer", "Bank", "HDFC", "Bank2", "SBI", "Btype", "Bank Account");
		has(t.get(1), "Transaction", "Bank Transaction", "Income", "500", "Category", "Fund Transfer", "Bank", "HDFC", "Bank2", "SBI");

		open(TRANSFER, NONE);
		pick(R.id.bank_spinner2, "Card Account");
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_bank2, "Visa");
		set(R.id.edit_amount, "70");
		// A Card Account destination turns the transfer into a Credit Card Bill, with each side
		// naming the other account.
		t = saveOk(2, 2);
		has(t.get(0), "Transaction", "Bank Transaction", "Expense", "70", "Category", "Credit Card Bill", "Card", "Visa");
		has(t.get(1), "Transaction", "Card Transaction", "Income", "70", "Category", "Credit Card Bill", "Bank", "HDFC");

		open(TRANSFER, NONE);
		pick(R.id.bank_spinner2, "Loan Account");
		pick(R.id.category_spinner, "Car Loan Repayment");
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_bank2, "Car loan");
		set(R.id.edit_amount, "900");
		// Paying into a loan account is a repayment: bank Expense, loan Income.
		t = saveOk(4, 2);
		has(t.get(0), "Transaction", "Bank Transaction", "Expense", "900", "Category", "Car Loan Repayment", "Loan", "Car loan", "Btype", "Loan Account");
		has(t.get(1), "Transaction", "Loan Transaction", "Income", "900", "Category", "Car Loan Repayment", "Bank", "HDFC");

		open(TRANSFER, NONE);
		pick(R.id.bank_spinner1, "Loan Account");
		assertTrue(shown(R.id.linear_loan));
		// A Loan Account source leaves Bank Account as the only destination and shows the loan
		// panel.
		assertEquals(Arrays.asList("Bank Account"), items((Spinner) v(R.id.bank_spinner2)));
		pick(R.id.category_spinner, "Home Loan");
		set(R.id.edit_bank1, "Home loan");
		set(R.id.edit_bank2, "HDFC");
		set(R.id.edit_amount, "100000");
		set(R.id.loan_name, "SBI");
		set(R.id.loan_interest, "9");
		pick(R.id.spinner_years, "20");
		t = saveOk(6, 2);
		// Taking a loan writes the loan side as Expense with the loan details; the unchosen tenure
		// month is saved as "0".
		has(t.get(0), "Transaction", "Loan Transaction", "Expense", "100000", "Category", "Home Loan", "Atype", "Loan Account",
				"Loan", "Home loan", "Bank2", "HDFC", "loanPerson", "SBI", "loanInterest", "9", "loanTenureYear", "20", "loanTenureMonth", "0");
		has(t.get(1), "Transaction", "Bank Transaction", "Income", "100000", "loanPerson", "SBI");
	}

	@Test
	public void cardExpenseLoanAndRepayment() {
		open(CARD, NONE);
		// The card expense list includes these categories.
		assertTrue(items((Spinner) v(R.id.category_spinner)).containsAll(Arrays.asList("Bill Payment", "Expense on Vehicle")));
		pick(R.id.category_spinner, "Bill Payment");
		set(R.id.edit_bank1, "Visa");
		set(R.id.edit_amount, "60");
		HashMap<String, Object> c = saveOk(0, 1).get(0);
		has(c, "Transaction", "Card Transaction", "Expense", "60", "Category", "Bill Payment", "Atype", "Card Account", "Card", "Visa");

		open(LOAN, NONE);
		assertTrue(shown(R.id.linear_loan));
		pick(R.id.category_spinner, "Personal Loan");
		set(R.id.edit_bank1, "Bajaj");
		set(R.id.edit_bank2, "HDFC");
		set(R.id.edit_amount, "100000");
		// Until the loan name and interest are filled, the save is refused and the count stays at
		// the one card record.
		refused("Add Transaction Accounts", 1);
		set(R.id.loan_name, "Bajaj Finance");
		set(R.id.loan_interest, "12");
		pick(R.id.spinner_years, "1");
		pick(R.id.spinner_months, "6");
		// Calculate fills loan_emiamount, which both records must then carry as loanEmi.
		v(R.id.addButtonCalculate).performClick();
		List<HashMap<String, Object>> l = saveOk(1, 2);
		for (HashMap<String, Object> r : l)
			has(r, "Category", "Personal Loan", "Loan", "Bajaj", "Bank", "HDFC", "loanPerson", "Bajaj Finance", "loanInterest", "12",
					"loanEmi", text(R.id.loan_emiamount), "loanTenureYear", "1", "loanTenureMonth", "6");
		has(l.get(0), "Transaction", "Loan Transaction", "Expense", "100000");
		has(l.get(1), "Transaction", "Bank Transaction", "Income", "100000");

		open(REPAY, NONE);
		pick(R.id.category_spinner, "Personal Loan Repayment");
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_bank2, "Bajaj");
		set(R.id.edit_amount, "6000");
		l = saveOk(3, 2);
		has(l.get(0), "Transaction", "Bank Transaction", "Expense", "6000", "Bank", "HDFC", "Loan", "Bajaj", "Category", "Personal Loan Repayment");
		has(l.get(1), "Transaction", "Loan Transaction", "Income", "6000", "Bank", "HDFC", "Loan", "Bajaj");
		// A repayment carries no loan details.
		assertFalse(l.get(0).containsKey("loanPerson"));
	}

	@Test
	public void investmentsMutualFundFixedDepositAndStocks() {
		open(INVEST, EXPENSE);
		// Investments add an account name field, and each category shows only its own panel.
		assertTrue(shown(R.id.edit_accountName));
		pick(R.id.category_spinner, "Mutual Fund");
		assertTrue(shown(R.id.linear_mf));
		set(R.id.edit_accountName, "Zerodha");
		set(R.id.edit_bank1, "HDFC");
		set(R.id.edit_amount, "5000");
		set(R.id.mf_name, "Index Fund");
		set(R.id.mf_nav, "25.5");
		has(saveOk(0, 1).get(0), "Transaction", "Bank Transaction", "Expense", "5000", "Category", "Mutual Fund", "Bank", "HDFC",
				"invest_account", "Zerodha", "mf_fundname", "Index Fund", "mf_nav", "25.5");

		open(INVEST, EXPENSE);
		pick(R.id.category_spinner, "Fixed Deposit");
		assertTrue(shown(R.id.linear_fd) && !shown(R.id.linear_mf));
		set(R.id.edit_accountName, "SBI FD");
		set(R.id.edit_bank1, "SBI");
		set(R.id.edit_amount, "10000");
		set(R.id.fd_name, "SBI");
		set(R.id.fd_interest, "10");
		// Spelled as in the spinner's items.
		pick(R.id.spinner_compounding, "Quaterly");
		pick(R.id.spinner_fdyears, "1");
		v(R.id.addFdCalculate).performClick();
		// The maturity comes from the calculate button: 10000 at 10%, quarterly, for 1 year gives
		// 11038.13.
		has(saveOk(1, 1).get(0), "Category", "Fixed Deposit", "invest_account", "SBI FD", "fd_name", "SBI", "fd_interest", "10",
				"fdTenureYear", "1", "fdTenureMonth", "0", "fd_compounding", "Quaterly", "fd_maturity", "11038.13");

		open(INVEST, INCOME);
		pick(R.id.category_spinner, "Stocks sale/ dividend");
		assertTrue(shown(R.id.linear_stocks));
		set(R.id.edit_accountName, "Zerodha");
		set(R.id.edit_bank1, "HDFC");
		set(R.id.stock_name, "ACME");
		set(R.id.stock_rate, "100");
		set(R.id.stock_quantity, "5");
		// A sale's amount is rate × quantity, 100 × 5, stored as a double's text "500.0" under
		// Income; empty charges are saved as "".
		has(saveOk(2, 1).get(0), "Income", "500.0", "Category", "Stocks sale/ dividend", "stock_name", "ACME",
				"stock_rate", "100", "stock_quantity", "5", "stock_charges", "");
	}

	@Test
	public void itemsSumIntoTheAmountDeleteAndClear() {
		open(CASH, EXPENSE);
		assertTrue(shown(R.id.addTextItem));
		addItem("Rice", "12.5", "4", 1);
		addItem("Milk", "3", "2", 3);
		// Each item adds rate × quantity: 12.5 × 4 + 3 × 2 = 56.00, and the amount field is locked
		// while items exist.
		assertEquals("56.00", text(R.id.edit_amount));
		assertFalse(v(R.id.edit_amount).isEnabled());
		LinearLayout list = v(R.id.addLinearItem);
		// Two item rows plus one other child, which is all that is left after Clear.
		assertEquals(3, list.getChildCount());
		// A non-numeric rate and quantity are refused, and the list and amount stay unchanged.
		addItem("Salt", "-", ".", 0);
		assertEquals("Item name, rate and quantity are required", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.getChildCount());
		assertEquals("56.00", text(R.id.edit_amount));
		TextView qty = list.getChildAt(1).findViewById(R.id.itemdetailsQuantity);
		// Unit index 1 shows as "Kg" after the quantity.
		assertEquals("4 Kg", qty.getText().toString());

		list.getChildAt(1).findViewById(R.id.itemdetails_delete).performClick();
		// Deleting the first item takes off 50, leaving 6.00, and the next item moves up to index
		// 1.
		assertEquals("6.00", text(R.id.edit_amount));
		assertEquals("Milk", ((TextView) list.getChildAt(1).findViewById(R.id.itemdetailsName)).getText().toString());
		list.getChildAt(1).findViewById(R.id.itemdetails_delete).performClick();
		assertEquals("0.00", text(R.id.edit_amount));
		// With no items left, the amount field is editable again.
		assertTrue(v(R.id.edit_amount).isEnabled());

		addItem("Soap", "2", "5", 0);
		set(R.id.edit_notes, "n");
		// Clear empties the amount, notes and item rows and unlocks the amount field.
		v(R.id.button_clear).performClick();
		assertEquals("", text(R.id.edit_amount) + text(R.id.edit_notes));
		assertTrue(v(R.id.edit_amount).isEnabled());
		assertEquals(1, list.getChildCount());

		addItem("Tea", "2.5", "2", 0);
		pick(R.id.category_spinner, "Food");
		List<HashMap<String, Object>> items = new Gson().fromJson(saveOk(0, 1).get(0).get("Items").toString(),
				new TypeToken<List<HashMap<String, Object>>>() {}.getType());
		assertEquals(1, items.size());
		// The quantity is stored as number text "2.0", and unit index 0 is "No.".
		has(items.get(0), "item", "Tea", "rate", "2.5", "quantity", "2.0", "unit", "No.");
		// 2.5 × 2 = 5.00.
		assertEquals("5.00", saved(1).get(0).get("Expense"));
	}

	@Test
	public void calculatorsFillEmiMaturityAndStockAmount() {
		open(LOAN, NONE);
		set(R.id.edit_amount, "100000");
		v(R.id.addButtonCalculate).performClick();
		// Without an interest rate the EMI is refused; "." is also treated as missing.
		assertEquals("Enter Loan amount and interest rate for EMI calculation", ShadowToast.getTextOfLatestToast());
		set(R.id.loan_interest, ".");
		pick(R.id.spinner_years, "1");
		v(R.id.addButtonCalculate).performClick();
		assertEquals("Enter Loan amount and interest rate for EMI calculation", ShadowToast.getTextOfLatestToast());
		set(R.id.loan_interest, "12");
		v(R.id.addButtonCalculate).performClick();
		// 100000 at 12% for 12 months: EMI 8884.88, total 106618.55, interest 6618.55.
		assertEquals("8884.88 106618.55 6618.55", text(R.id.loan_emiamount) + " " + text(R.id.loan_totalpayable) + " " + text(R.id.loan_interestTotal));

		open(INVEST, EXPENSE);
		pick(R.id.category_spinner, "Fixed Deposit");
		set(R.id.edit_amount, "10000");
		set(R.id.fd_interest, "10");
		v(R.id.addFdCalculate).performClick();
		// With no tenure chosen, the maturity is refused.
		assertEquals("Enter Principal amount and interest rate for maturity amount calculation", ShadowToast.getTextOfLatestToast());
		pick(R.id.spinner_fdmonths, "6");
		pick(R.id.spinner_compounding, "Annually");
		v(R.id.addFdCalculate).performClick();
		// 10000 at 10% compounded annually for half a year: 10000 × 1.1^0.5 = 10488.09.
		assertEquals("10488.09", text(R.id.fd_maturity));

		pick(R.id.category_spinner, "Stocks");
		// Stocks lock the amount field, and a purchase totals rate × quantity + charges.
		assertFalse(v(R.id.edit_amount).isEnabled());
		set(R.id.stock_rate, "100");
		set(R.id.stock_quantity, "5");
		assertEquals("500.0", text(R.id.edit_amount));
		set(R.id.stock_charges, "20");
		assertEquals("520.0", text(R.id.edit_amount));
		set(R.id.stock_rate, ".");
		// An unparsable rate sets the amount to plain "0".
		assertEquals("0", text(R.id.edit_amount));

		// For a sale, the charges are subtracted rather than added.
		open(INVEST, INCOME);
		pick(R.id.category_spinner, "Stocks sale/ dividend");
		set(R.id.stock_charges, "20");
		set(R.id.stock_rate, "100");
		set(R.id.stock_quantity, "5");
		assertEquals("480.0", text(R.id.edit_amount)); // a sale's charges come off whichever field is typed last
	}

	@Test
	public void datePickersSetTheSavedTransactionAndEmiDates() {
		open(LOAN, NONE);
		// textview8 is the transaction date and loan_emidate the EMI date, both shown as "dd MMM
		// yyyy".
		pickDate(R.id.textview8, 2023, Calendar.MARCH, 15);
		pickDate(R.id.loan_emidate, 2023, Calendar.APRIL, 5);
		assertEquals("15 Mar 2023", text(R.id.textview8));
		assertEquals("05 Apr 2023", text(R.id.loan_emidate));
		set(R.id.edit_bank1, "Bajaj");
		set(R.id.edit_bank2, "HDFC");
		set(R.id.edit_amount, "1000");
		set(R.id.loan_interest, "10");
		for (HashMap<String, Object> r : saveOk(0, 2)) {
			// Both records get the picked transaction date under Date and the EMI date under
			// loanEmidate.
			assertEquals("2023-03-15", day(r.get("Date")));
			assertEquals("2023-04-05", day(r.get("loanEmidate")));
		}

		open(CASH, INCOME);
		// A fresh screen does not keep the last picked date.
		assertFalse(text(R.id.textview8).equals("15 Mar 2023"));
	}

	@Test
	public void billPictureShowsAndIsSavedAsBase64UntilCleared() throws Exception {
		open(CASH, EXPENSE);
		File f = new File(a.getCacheDir(), "bill.png");
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		v(R.id.textview_attach).performClick();
		// Attach starts an ACTION_GET_CONTENT request for a result; a file Uri is sent back to it.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		ImageView img = v(R.id.addImageView1);
		// The picture is shown at its full 40-pixel width.
		assertEquals(40, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());

		set(R.id.edit_amount, "10");
		// bill_pic holds Base64 image data that decodes back to the original 40 × 30 size.
		byte[] jpeg = Base64.decode(saveOk(0, 1).get(0).get("bill_pic").toString(), Base64.DEFAULT);
		Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(40, back.getWidth());
		assertEquals(30, back.getHeight());

		open(CASH, EXPENSE);
		// The earlier pick intent is reused to deliver the result to this new screen.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		v(R.id.button_clear).performClick();
		// Clear restores the placeholder icon and drops the picture, so the next save has no
		// bill_pic.
		assertEquals(R.drawable.ic_description_grey600_24dp, shadowOf(((ImageView) v(R.id.addImageView1)).getDrawable()).getCreatedFromResId());
		set(R.id.edit_amount, "10");
		assertNull(saveOk(1, 1).get(0).get("bill_pic"));
	}

	@Test
	public void messagesForMissingAmountAccountOrNameAndCancel() {
		signIn();
		// Cancelling the first dialog finishes the screen.
		a = Robolectric.buildActivity(AddActivity.class, addTab()).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
		open(CASH, INCOME);
		// An empty amount and "." are both refused.
		refused("Enter Amount", 0);
		set(R.id.edit_amount, ".");
		refused("Enter Amount", 0);
		Object[][] cases = {
				{BANK, EXPENSE, "Add Transaction Account"},
				{DEPOSIT, NONE, "Add Transaction Bank Account"},
				{WITHDRAW, NONE, "Add Transaction Bank Account"},
				{TRANSFER, NONE, "Add Transaction Accounts"},
				{CARD, NONE, "Add Credit Card Account"},
				{REPAY, NONE, "Add Transaction Accounts"},
				{INVEST, EXPENSE, "Add Transaction Account"}};
		for (Object[] c : cases) {
			open((Integer) c[0], (Integer) c[1]);
			set(R.id.edit_amount, "5");
			set(R.id.edit_bank1, "HDFC");
			// Transfer and repay keep the first account filled, so their message is about the
			// pair; the other types clear it.
			if ((Integer) c[0] != TRANSFER && (Integer) c[0] != REPAY) set(R.id.edit_bank1, "");
			refused((String) c[2], 0);
		}
	}

	@Test
	public void savedRecordShowsOnTheHomeListAfterTheScreenCloses() {
		signIn();
		ActivityController<BalanceActivity> home = Robolectric.buildActivity(BalanceActivity.class).setup();
		idle();
		home.get().findViewById(R.id.linear_add).performClick();
		// Home's add tab starts AddActivity, and that same intent is used to open it here.
		Intent add = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(AddActivity.class.getName(), add.getComponent().getClassName());
		// Stopping home means its restart runs start and resume again, which must pick up the new
		// record.
		home.pause().stop();
		open(add, CASH, INCOME);
		pick(R.id.category_spinner, "Rent");
		set(R.id.edit_amount, "750");
		saveOk(0, 1);
		home.restart().start().resume();
		idle();
		ListView list = home.get().findViewById(R.id.balanceListView1);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Rent", ((TextView) row.findViewById(R.id.text_category)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.text_amount)).getText().toString().contains("750"));
	}

	// ---- rules the jobs rest on

	@Test
	public void setCategoryShowsEachTypesPanelsListsAndAccounts() {
		open(CASH, EXPENSE);
		Spinner type = v(R.id.type_spinner);
		// per type: Income/Expense row, category row, first account, second account, loan panel, investment account, items; first category; first accounts
		Object[][] want = {
				{"1100001", "Bill Payment", null},
				{"1110001", "Bill Payment", "Bank Account"},
				{"0010000", null, "Bank Account"},
				{"0010000", null, "Bank Account"},
				{"0011000", null, "Bank Account"},
				{"0110001", "Shopping", "Card Account"},
				{"0111100", "Home Loan", "Loan Account"},
				{"0111000", "Home Loan Repayment", "Bank Account"},
				{"1110010", "Mutual Fund", "Bank Account"}};
		int[] panels = {R.id.linear9, R.id.linear_type_cat, R.id.linear18_bank1, R.id.linear19_bank2, R.id.linear_loan, R.id.edit_accountName, R.id.addTextItem};
		// Selects each type in turn and compares a digit per panel, in the panels order; e.g. type
		// 6 shows the category row, both accounts and the loan panel: 0111100.
		for (int t = 0; t < want.length; t++) {
			type.setSelection(t);
			idle();
			StringBuilder got = new StringBuilder();
			for (int p : panels) got.append(shown(p) ? '1' : '0');
			assertEquals("type " + t, want[t][0], got.toString());
			if (want[t][1] != null) assertEquals("type " + t, want[t][1], ((Spinner) v(R.id.category_spinner)).getSelectedItem());
			if (want[t][2] != null) assertEquals("type " + t, want[t][2], ((Spinner) v(R.id.bank_spinner1)).getSelectedItem());
		}

		type.setSelection(BANK);
		idle();
		List<String> bankExpense = items((Spinner) v(R.id.category_spinner));
		// Credit Card Bill appears only in the bank expense list, as its last item.
		assertEquals("Credit Card Bill", bankExpense.get(bankExpense.size() - 1));
		type.setSelection(CASH);
		idle();
		assertFalse(items((Spinner) v(R.id.category_spinner)).contains("Credit Card Bill"));
		// textview9 switches to Income, which gives the cash income categories.
		v(R.id.textview9).performClick();
		idle();
		assertEquals(Arrays.asList("Salary", "Rent", "Shop Income", "Sale", "Borrow money", "Receive Lending", "Other sources"),
				items((Spinner) v(R.id.category_spinner)));
		assertFalse(shown(R.id.addTextItem));
		// Only some categories show the items button: Sale does, Borrow money shows the lender row
		// instead.
		pick(R.id.category_spinner, "Sale");
		assertTrue(shown(R.id.addTextItem));
		pick(R.id.category_spinner, "Borrow money");
		assertTrue(shown(R.id.linear_lender) && !shown(R.id.addTextItem));
		type.setSelection(INVEST);
		idle();
		// The Income choice carries over to the new type, so the investment list starts at a
		// receipt and the account label reads "To Account".
		assertEquals("Received from Mutual Fund", ((Spinner) v(R.id.category_spinner)).getSelectedItem());
		assertEquals("To Account", text(R.id.textview22));
	}

	@Test
	public void transferAccountSpinnersNarrowTheOtherSide() {
		open(TRANSFER, NONE);
		assertEquals(Arrays.asList("Bank Account", "Loan Account"), items((Spinner) v(R.id.bank_spinner1)));
		// The destination offers Card Account, which the source does not.
		assertEquals(Arrays.asList("Bank Account", "Card Account", "Loan Account"), items((Spinner) v(R.id.bank_spinner2)));
		pick(R.id.bank_spinner2, "Loan Account");
		// A loan destination shows categories but no loan panel and starts at Home Loan Repayment.
		assertTrue(shown(R.id.linear_type_cat) && !shown(R.id.linear_loan));
		assertEquals("Home Loan Repayment", ((Spinner) v(R.id.category_spinner)).getSelectedItem());
		pick(R.id.bank_spinner2, "Card Account");
		// A card destination hides the category row.
		assertFalse(shown(R.id.linear_type_cat));
		pick(R.id.bank_spinner1, "Loan Account");
		assertEquals(Arrays.asList("Bank Account"), items((Spinner) v(R.id.bank_spinner2)));
		assertTrue(shown(R.id.linear_type_cat) && shown(R.id.linear_loan));
		assertEquals("Home Loan", ((Spinner) v(R.id.category_spinner)).getSelectedItem());
		pick(R.id.bank_spinner1, "Bank Account");
		// Going back to a bank source restores all three destinations and hides both panels.
		assertEquals(3, items((Spinner) v(R.id.bank_spinner2)).size());
		assertFalse(shown(R.id.linear_type_cat) || shown(R.id.linear_loan));
	}
}
