/*
 * Robolectric tests of EmicalcActivity opened with a plain intent. The `calculate` helper types an
 * amount and rate, selects the year and month spinner indexes, and clicks Calculate. One test
 * checks the three results for a valid loan; the other checks that each kind of bad input gets the
 * same toast and no EMI.
 */
package com.my.expense.manager;

import static com.my.expense.manager.AccountScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The EMI calculator as the drawer's EMI row opens it: a plain intent. */
@RunWith(RobolectricTestRunner.class)
public class EmicalcActivityTest {

	/**
	 * Spinner positions are passed as indexes. In these tests year index 1 with month index 0
	 * gives a 12-month term, and year index 0 gives no term at all.
	 */
	static EmicalcActivity calculate(String amount, String rate, int years, int months) {
		EmicalcActivity a = Robolectric.buildActivity(EmicalcActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EmicalcActivity.class)).setup().get();
		((TextView) a.findViewById(R.id.loan_amount)).setText(amount);
		((TextView) a.findViewById(R.id.loan_interestrate)).setText(rate);
		((Spinner) a.findViewById(R.id.spinner_years)).setSelection(years);
		((Spinner) a.findViewById(R.id.spinner_months)).setSelection(months);
		a.findViewById(R.id.buttonCalculate).performClick();
		return a;
	}

	@Test
	public void calculateFillsEmiTotalPayableAndInterest() {
		EmicalcActivity a = calculate("100000", "10", 1, 0);
		// 100000 at 10 % over 12 months, with r = 0.10 / 12, gives EMI = P·r·(1+r)¹² / ((1+r)¹² −
		// 1) = 8791.59.
		assertEquals("8791.59", text(a, R.id.loan_emiamount));
		// 12 × the unrounded EMI is 105499.06; 12 × 8791.59 would give 105499.08.
		assertEquals("105499.06", text(a, R.id.loan_totalpayable));
		assertEquals("5499.06", text(a, R.id.loan_interestTotal));
		// After a calculation the EMI field is disabled.
		assertFalse(a.findViewById(R.id.loan_emiamount).isEnabled());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void missingAmountOrRateOrTermAsksForThem() {
		String ask = "Enter Loan amount and interest rate for EMI calculation";
		// The cases are, in order: no amount, no rate, a zero-length term, and a rate of "." that
		// is not a number.
		String[][] cases = {{"", "10", "1"}, {"100000", "", "1"}, {"100000", "10", "0"}, {"100000", ".", "1"}};
		for (String[] c : cases) {
			// Resetting first means the latest toast can only come from this case.
			ShadowToast.reset();
			EmicalcActivity a = calculate(c[0], c[1], Integer.parseInt(c[2]), 0);
			assertEquals(ask, ShadowToast.getTextOfLatestToast());
			assertEquals("", text(a, R.id.loan_emiamount));
		}
	}
}
