// Stand-in for Firebase Realtime Database's DataSnapshot: one node of the local JSON tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** Map (object), List (array), String, Long, Double, Boolean or null (no data). */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The node as plain Java values, like Firebase: objects as HashMap, arrays as ArrayList,
     * numbers as Long or Double.
     */
    public Object getValue() {
        return value;
    }

    /** Child nodes in Firebase's key order: integer keys by value, then the others by name. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
            Collections.sort(keys, (a, b) -> {
                Long la = asIndex(a), lb = asIndex(b);
                if (la != null && lb != null) return la.compareTo(lb);
                if (la != null) return -1;
                if (lb != null) return 1;
                return a.compareTo(b);
            });
            for (String k : keys) {
                children.add(new DataSnapshot(k, ((Map<String, Object>) value).get(k)));
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }

    /** The child at a relative path ("a/b"); a missing one has a null value. */
    DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            name = part;
            if (node instanceof Map) {
                node = ((Map<String, Object>) node).get(part);
            } else if (node instanceof List && asIndex(part) != null
                    && asIndex(part) < ((List<Object>) node).size()) {
                node = ((List<Object>) node).get(asIndex(part).intValue());
            } else {
                node = null;
            }
        }
        return new DataSnapshot(name, node);
    }

    private static Long asIndex(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
