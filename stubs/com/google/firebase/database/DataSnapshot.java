// Stand-in for Firebase Realtime Database's DataSnapshot: the value of one path at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type; null stays null. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
