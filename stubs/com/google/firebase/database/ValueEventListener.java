/*
 * Stand-in for com.google.firebase.database.ValueEventListener (firebase-database, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: the callback for a whole node, delivered on the main thread by the FirebaseDatabase
 * stand-in. Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

public interface ValueEventListener {

	void onDataChange(DataSnapshot snapshot);

	void onCancelled(DatabaseError error);
}
