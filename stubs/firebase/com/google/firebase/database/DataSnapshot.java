/*
 * Stand-in for Firebase Realtime Database's client, which is not served here: a node of the JSON
 * tree, whose records map onto a class's public fields by name.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                children.add(new DataSnapshot(((JSONArray) node).opt(i)));
            }
        } else if (node instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) node).opt(keys.next())));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        // Any node that is not an object gives null here, whereas Firebase throws for a value it
        // can't map.
        if (!(node instanceof JSONObject)) {
            return null;
        }
        JSONObject record = (JSONObject) node;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T value = constructor.newInstance();
            // Only public fields are filled, and extra keys are always skipped here; Firebase also
            // uses setters and warns about extras.
            for (Field field : type.getFields()) {
                if (!record.has(field.getName())) {
                    continue;
                }
                Class<?> kind = field.getType();
                String name = field.getName();
                if (kind == int.class) {
                    field.setInt(value, record.getInt(name));
                } else if (kind == double.class) {
                    field.setDouble(value, record.getDouble(name));
                } else {
                    field.set(value, record.isNull(name) ? null : record.getString(name));
                }
            }
            return value;
        } catch (Exception e) {
            throw new RuntimeException("Can't map a record onto " + type.getName(), e);
        }
    }
}
