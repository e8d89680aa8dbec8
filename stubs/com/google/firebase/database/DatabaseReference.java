// Stand-in for Firebase Realtime Database's DatabaseReference: one path of an in-memory,
// process-wide store; listeners hear the current value and every later setValue on the
// main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static final Map<String, List<ValueEventListener>> LISTENERS = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        // Any path text is accepted, whereas real Firebase throws a DatabaseException for paths
        // containing '.', '#', '$', '[' or ']'.
        this.path = normalize(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object current;
        synchronized (VALUES) {
            List<ValueEventListener> list = LISTENERS.get(path);
            if (list == null) {
                list = new ArrayList<>();
                LISTENERS.put(path, list);
            }
            list.add(listener);
            current = VALUES.get(path);
        }
        deliver(listener, new DataSnapshot(current));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (VALUES) {
            List<ValueEventListener> list = LISTENERS.get(path);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Stores the value for this path and tells every listener of the path. */
    public void setValue(Object value) {
        List<ValueEventListener> targets;
        synchronized (VALUES) {
            if (value == null) {
                VALUES.remove(path);
            } else {
                VALUES.put(path, value);
            }
            // Only listeners on exactly this path are told, whereas in real Firebase a write also
            // reaches listeners on its parent paths; this method returns nothing, where the real
            // setValue returns a Task.
            List<ValueEventListener> list = LISTENERS.get(path);
            targets = list == null ? new ArrayList<ValueEventListener>() : new ArrayList<>(list);
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        for (ValueEventListener listener : targets) {
            deliver(listener, snapshot);
        }
    }

    private static void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
