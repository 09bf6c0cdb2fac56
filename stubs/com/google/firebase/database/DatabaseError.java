/*
 * Stand-in for com.google.firebase.database.DatabaseError (firebase-database, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: only the type and its getters that the listeners name; the local stand-in database has
 * no failure path (no network, no rules), so it never makes one.
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

public final class DatabaseError {

	private final int code;
	private final String message;

	private DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
