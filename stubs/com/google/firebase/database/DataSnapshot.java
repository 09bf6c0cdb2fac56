/*
 * Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: an immutable copy of one node (key and value, taken when the event was raised) of the
 * FirebaseDatabase stand-in; getValue converts a copy to the indicated type with Gson.
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {

	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
				children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
		}
		return children;
	}

	public <T> T getValue(GenericTypeIndicator<T> indicator) {
		if (value == null) return null;
		return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), indicator.type());
	}
}
