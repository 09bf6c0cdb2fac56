/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: the anonymous local user made by the FirebaseAuth stand-in: a uid and nothing else;
 * name, e-mail and photo are null, as for an anonymous account.
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.auth;

import android.net.Uri;

public final class FirebaseUser {

	private final String uid;

	FirebaseUser(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public String getDisplayName() {
		return null;
	}

	public String getEmail() {
		return null;
	}

	public Uri getPhotoUrl() {
		return null;
	}
}
