/*
 * Stand-in for com.google.firebase.database.GenericTypeIndicator (firebase-database, Firebase Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: callers subclass it anonymously (new GenericTypeIndicator<HashMap<String, Object>>() {})
 * so that DataSnapshot.getValue can read the wanted type from the generic superclass.
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

	Type type() {
		Type superclass = getClass().getGenericSuperclass();
		if (!(superclass instanceof ParameterizedType))
			throw new IllegalStateException("GenericTypeIndicator must be subclassed with a type argument");
		return ((ParameterizedType) superclass).getActualTypeArguments()[0];
	}
}
