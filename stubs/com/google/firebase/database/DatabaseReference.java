// Stand-in for Firebase Realtime Database (not served): a node of the in-memory tree. Listeners on
// a node hear when one of its children is set.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DatabaseReference {

    private static long lastPushKey;
    private final DatabaseReference parent;
    private final TreeMap<String, DatabaseReference> children = new TreeMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private Object value;

    DatabaseReference(DatabaseReference parent) {
        this.parent = parent;
    }

    public DatabaseReference child(String key) {
        DatabaseReference child = children.get(key);
        if (child == null) {
            children.put(key, child = new DatabaseReference(this));
        }
        return child;
    }

    /** A child under a new key that sorts after every earlier one. */
    public DatabaseReference push() {
        // Counter keys, not Firebase's time-based IDs.
        return child(String.format("-%019d", ++lastPushKey));
    }

    public void setValue(Object value) {
        this.value = value;
        // Only the parent's listeners run; Firebase notifies further up too.
        for (Runnable listener : new ArrayList<>(parent.listeners)) {
            listener.run();
        }
    }

    /** The values of the children that have one, in key order. */
    public <T> List<T> getChildValues(Class<T> type) {
        List<T> values = new ArrayList<>();
        for (DatabaseReference child : children.values()) {
            if (child.value != null) {
                values.add(type.cast(child.value));
            }
        }
        return values;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
