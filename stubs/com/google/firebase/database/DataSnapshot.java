/*
 * Stand-in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the SDK is not served as a
 * usable package here. The value at a path: a map for a subtree, else a long, double, boolean or string.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        Object converted = value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Integer.class) {
                converted = number.intValue();
            } else if (valueType == Long.class) {
                converted = number.longValue();
            } else if (valueType == Double.class) {
                converted = number.doubleValue();
            }
        }
        return valueType.cast(converted);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(path, value instanceof Map ? ((Map<?, ?>) value).get(path) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
