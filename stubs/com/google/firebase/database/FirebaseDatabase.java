/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, Firebase
 * Android SDK).
 * Why: the Firebase Android libraries are not served by any package registry reachable here.
 * What: a small working Realtime Database kept inside the app, since there is no server to reach:
 * - a tree of nodes (sorted maps; leaves are String, Long, Double, Boolean or lists) addressed
 *   by slash paths; children are read in key order, and push keys ("-" and 17 digits of
 *   time-based counter) sort in push order;
 * - child listeners get onChildAdded for each child already there, then, until removed, added / changed /
 *   removed events as any reference changes the tree; every event is posted to the main looper,
 *   so it arrives after the call that caused it has returned; snapshots hold copies;
 * - the tree is kept as JSON in files/firebase_database.json of the app bound by
 *   FirebaseApp.initializeApp, written on each change and read when the app is bound;
 *   binding a different app drops the tree and the listeners and reloads from that app's storage.
 * Written from this app's callers, not from the maker's source.
 */
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {

	static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
	private static final String FILE = "firebase_database.json";

	private static final class ChildRegistration {
		final String path;
		final ChildEventListener listener;
		TreeMap<String, Object> seen = new TreeMap<>(); // copies of the children last reported

		ChildRegistration(String path, ChildEventListener listener) {
			this.path = path;
			this.listener = listener;
		}
	}

	private Context context;
	private TreeMap<String, Object> root = new TreeMap<>();
	private final List<ChildRegistration> childListeners = new ArrayList<>();
	private volatile int generation; // events posted for an earlier app are dropped
	private long lastPush;

	private FirebaseDatabase() {
	}

	public static FirebaseDatabase getInstance() {
		return INSTANCE;
	}

	public synchronized DatabaseReference getReference(String path) {
		return new DatabaseReference(this, normalize(path));
	}

	/** Stand-in hook, called by FirebaseApp.initializeApp with the application context. */
	public synchronized void attach(Context app) {
		if (app == context) return;
		context = app;
		root = read();
		childListeners.clear();
		generation++;
	}

	// ---- operations of DatabaseReference

	synchronized String newPushKey() {
		lastPush = Math.max(System.currentTimeMillis() * 1000, lastPush + 1);
		return String.format(Locale.ROOT, "-%017d", lastPush);
	}

	synchronized void update(String path, Map<String, Object> values) {
		for (Map.Entry<String, Object> e : values.entrySet())
			put(normalize(path + "/" + e.getKey()), plain(GSON.toJsonTree(e.getValue())));
		changed();
	}

	synchronized void remove(String path) {
		put(path, null);
		changed();
	}

	synchronized void addChildListener(String path, ChildEventListener listener) {
		ChildRegistration r = new ChildRegistration(path, listener);
		childListeners.add(r);
		dispatch(r); // posts onChildAdded for each child already there
	}

	synchronized void removeChildListener(String path, ChildEventListener listener) {
		childListeners.removeIf(r -> r.path.equals(path) && r.listener == listener);
	}

	synchronized void readOnce(String path, ValueEventListener listener) {
		DataSnapshot s = new DataSnapshot(keyOf(path), copy(get(path)));
		post(() -> listener.onDataChange(s));
	}

	// ---- events

	private void changed() {
		save();
		for (ChildRegistration r : childListeners) dispatch(r);
	}

	/** Posts the differences between what r has seen and the children there now. */
	private void dispatch(ChildRegistration r) {
		TreeMap<String, Object> now = childrenOf(r.path);
		TreeMap<String, Object> seen = new TreeMap<>();
		List<String> changedKeys = new ArrayList<>();
		for (Map.Entry<String, Object> e : r.seen.entrySet()) {
			if (!now.containsKey(e.getKey())) {
				DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
				post(() -> r.listener.onChildRemoved(s));
			}
		}
		for (Map.Entry<String, Object> e : now.entrySet()) {
			String key = e.getKey();
			Object old = r.seen.get(key);
			if (e.getValue().equals(old)) {
				seen.put(key, old);
				continue;
			}
			seen.put(key, copy(e.getValue()));
			if (old != null) {
				changedKeys.add(key);
				continue;
			}
			DataSnapshot s = new DataSnapshot(key, seen.get(key));
			String previous = now.lowerKey(key);
			post(() -> r.listener.onChildAdded(s, previous));
		}
		for (String key : changedKeys) {
			DataSnapshot s = new DataSnapshot(key, seen.get(key));
			String previous = now.lowerKey(key);
			post(() -> r.listener.onChildChanged(s, previous));
		}
		r.seen = seen;
	}

	private void post(Runnable event) {
		final int g = generation;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (g == generation) event.run();
		});
	}

	// ---- the tree

	static String normalize(String path) {
		StringBuilder b = new StringBuilder();
		if (path != null) {
			for (String seg : path.split("/")) {
				if (seg.isEmpty()) continue;
				if (b.length() > 0) b.append('/');
				b.append(seg);
			}
		}
		return b.toString();
	}

	private static String keyOf(String path) {
		return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
	}

	private Object get(String path) {
		Object node = root;
		if (path.isEmpty()) return node;
		for (String seg : path.split("/")) {
			if (!(node instanceof Map)) return null;
			node = ((Map<?, ?>) node).get(seg);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private TreeMap<String, Object> childrenOf(String path) {
		Object node = get(path);
		return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>();
	}

	@SuppressWarnings("unchecked")
	private void put(String path, Object value) {
		if (path.isEmpty()) root = value instanceof TreeMap ? (TreeMap<String, Object>) value : new TreeMap<>();
		else put(root, path.split("/"), 0, value);
	}

	/** Sets (null: removes) the value at segs[i..] under node; returns whether node is left empty. */
	@SuppressWarnings("unchecked")
	private static boolean put(TreeMap<String, Object> node, String[] segs, int i, Object value) {
		String key = segs[i];
		if (i == segs.length - 1) {
			if (value == null) node.remove(key);
			else node.put(key, value);
		} else {
			Object child = node.get(key);
			if (!(child instanceof TreeMap)) {
				if (value == null) return node.isEmpty();
				child = new TreeMap<String, Object>();
				node.put(key, child);
			}
			if (put((TreeMap<String, Object>) child, segs, i + 1, value)) node.remove(key);
		}
		return node.isEmpty();
	}

	/** JSON to the tree's own values: sorted maps (never empty), lists, String, Long, Double, Boolean. */
	private static Object plain(JsonElement e) {
		if (e == null || e.isJsonNull()) return null;
		if (e.isJsonObject()) {
			TreeMap<String, Object> map = new TreeMap<>();
			for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
				Object v = plain(c.getValue());
				if (v != null) map.put(c.getKey(), v);
			}
			return map.isEmpty() ? null : map;
		}
		if (e.isJsonArray()) {
			List<Object> list = new ArrayList<>();
			for (JsonElement c : e.getAsJsonArray()) list.add(plain(c));
			return list;
		}
		JsonPrimitive p = e.getAsJsonPrimitive();
		if (p.isBoolean()) return p.getAsBoolean();
		if (p.isString()) return p.getAsString();
		String n = p.getAsNumber().toString();
		try {
			return Long.parseLong(n);
		} catch (NumberFormatException notWhole) {
			return Double.parseDouble(n);
		}
	}

	private static Object copy(Object v) {
		if (v instanceof Map) {
			TreeMap<String, Object> m = new TreeMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
			return m;
		}
		if (v instanceof List) {
			List<Object> l = new ArrayList<>();
			for (Object o : (List<?>) v) l.add(copy(o));
			return l;
		}
		return v;
	}

	// ---- storage

	private File file() {
		return new File(context.getFilesDir(), FILE);
	}

	@SuppressWarnings("unchecked")
	private TreeMap<String, Object> read() {
		File f = file();
		if (f.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
				Object tree = plain(JsonParser.parseReader(in));
				if (tree instanceof TreeMap) return (TreeMap<String, Object>) tree;
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
			}
		}
		return new TreeMap<>();
	}

	private void save() {
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
			GSON.toJson(root, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
