// Stand-in for Firebase Realtime Database's DataSnapshot: the value of one path at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type; numbers convert between numeric types, null stays null. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Long.class || valueType == long.class) {
                return (T) Long.valueOf(n.longValue());
            }
            if (valueType == Integer.class || valueType == int.class) {
                return (T) Integer.valueOf(n.intValue());
            }
            if (valueType == Double.class || valueType == double.class) {
                return (T) Double.valueOf(n.doubleValue());
            }
            if (valueType == Float.class || valueType == float.class) {
                return (T) Float.valueOf(n.floatValue());
            }
        }
        throw new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + valueType.getName());
    }
}
