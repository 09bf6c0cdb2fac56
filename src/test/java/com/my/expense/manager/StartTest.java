package com.my.expense.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command of the README: the launcher screen signs in and goes on into the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSignsInAndOpensHomeThenGoesStraightThereWhenSignedIn() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(null, shadowOf(start).getNextStartedActivity());

		start.findViewById(R.id.sign_in_button).performClick();
		Intent home = shadowOf(start).getNextStartedActivity();
		assertEquals(BalanceActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(start.isFinishing());

		Activity again = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(BalanceActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
