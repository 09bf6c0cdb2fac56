/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: a local sign-in only. signInAnonymously() makes a user with a fresh random uid and
 * returns it at once (the real call is asynchronous and returns a Task); the uid is kept in the
 * app's own SharedPreferences (file "firebase_auth"), so the user stays signed in across restarts
 * of the app until signOut().
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseAuth {

	private static final FirebaseAuth INSTANCE = new FirebaseAuth();
	private static final String PREFS = "firebase_auth";
	private static final String KEY_UID = "uid";

	private Context context;
	private FirebaseUser user;

	private FirebaseAuth() {
	}

	public static FirebaseAuth getInstance() {
		return INSTANCE;
	}

	/** Stand-in hook, called by FirebaseApp.initializeApp with the application context. */
	public synchronized void attach(Context app) {
		if (app == context) return;
		context = app;
		String uid = prefs().getString(KEY_UID, null);
		user = uid == null ? null : new FirebaseUser(uid);
	}

	public synchronized FirebaseUser getCurrentUser() {
		return user;
	}

	public synchronized FirebaseUser signInAnonymously() {
		user = new FirebaseUser(UUID.randomUUID().toString());
		save();
		return user;
	}

	public synchronized void signOut() {
		user = null;
		save();
	}

	private void save() {
		SharedPreferences.Editor e = prefs().edit();
		if (user == null) e.remove(KEY_UID);
		else e.putString(KEY_UID, user.getUid());
		e.commit();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
