/*
 * Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, Firebase
 * Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: a slash path into the local tree of the FirebaseDatabase stand-in; each call is carried
 * out there at once, and the events it causes reach listeners later, on the main thread.
 * updateChildren and removeValue return nothing (the real ones return a Task).
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

import java.util.Map;

public final class DatabaseReference {

	private final FirebaseDatabase db;
	private final String path;

	DatabaseReference(FirebaseDatabase db, String path) {
		this.db = db;
		this.path = path;
	}

	/** A child with a new key that sorts after every key pushed before it. */
	public DatabaseReference push() {
		return child(db.newPushKey());
	}

	public DatabaseReference child(String pathString) {
		return new DatabaseReference(db, FirebaseDatabase.normalize(path + "/" + pathString));
	}

	/** Sets each given child of this node (null removes it), creating the node if needed. */
	public void updateChildren(Map<String, Object> update) {
		db.update(path, update);
	}

	public void removeValue() {
		db.remove(path);
	}

	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		db.addChildListener(path, listener);
		return listener;
	}

	public void removeEventListener(ChildEventListener listener) {
		db.removeChildListener(path, listener);
	}

	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		db.readOnce(path, listener);
	}
}
