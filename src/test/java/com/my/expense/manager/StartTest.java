/*
 * Follows the app from its launch intent. A fresh test application has no sign-in, so the launcher
 * starts nothing. The sign-in button then starts BalanceActivity and finishes the launcher, and
 * BalanceActivity, with storage permissions granted, shows its list and a currency dialog. A
 * second launch in the same application finds the stored sign-in, goes straight to BalanceActivity
 * and finishes.
 */
package com.my.expense.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start command of the README: the launcher screen signs in and goes on into the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSignsInAndOpensHomeThenGoesStraightThereWhenSignedIn() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is read from the launch intent's component, so the test follows whichever
		// activity the manifest declares as launcher. asSubclass gives the Class<? extends
		// Activity> that buildActivity needs.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(null, shadowOf(start).getNextStartedActivity());

		start.findViewById(R.id.sign_in_button).performClick();
		Intent home = shadowOf(start).getNextStartedActivity();
		assertEquals(BalanceActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(start.isFinishing());

		// storage permissions granted, as a user would grant them
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// BalanceActivity is built from the exact intent the launcher started.
		Activity balance = Robolectric.buildActivity(BalanceActivity.class, home).setup().get();
		assertFalse(balance.isFinishing());
		assertEquals(View.VISIBLE, balance.findViewById(R.id.balanceListView1).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the currency dialog of the first start

		// The same launch intent is used again in the same application, so the sign-in from the
		// first launch still applies.
		Activity again = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(BalanceActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
