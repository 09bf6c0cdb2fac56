/*
 * Stand-in for com.google.firebase.database.ChildEventListener (firebase-database, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: the callbacks the FirebaseDatabase stand-in delivers, on the main thread, for the
 * children of a listened node. Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

public interface ChildEventListener {

	void onChildAdded(DataSnapshot snapshot, String previousChildName);

	void onChildChanged(DataSnapshot snapshot, String previousChildName);

	void onChildRemoved(DataSnapshot snapshot);

	void onChildMoved(DataSnapshot snapshot, String previousChildName);

	void onCancelled(DatabaseError error);
}
