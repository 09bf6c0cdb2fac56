/*
 * Stand-in for com.google.firebase.FirebaseApp (firebase-common, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: initializeApp(Context) binds the auth and database stand-ins to the application context
 * it is given. A different application (as each Robolectric test has, with fresh storage) makes
 * both drop their in-memory state and reload from that application's own storage.
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseApp {

	public static void initializeApp(Context context) {
		Context app = context.getApplicationContext();
		FirebaseAuth.getInstance().attach(app);
		FirebaseDatabase.getInstance().attach(app);
	}
}
