// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the local JSON tree
// (see FirebaseDatabase); listeners hear its value on the main thread, as with Firebase, until they
// are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {

    /** Listeners registered and not removed; a removed one hears nothing more. */
    private static final Set<ValueEventListener> LISTENING = Collections.synchronizedSet(new HashSet<>());

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Reads the tree now and delivers this path's value to the listener on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LISTENING.add(listener);
        Handler main = new Handler(Looper.getMainLooper());
        String name = System.getProperty(FirebaseDatabase.TREE_FILE_PROPERTY);
        Object tree = null;
        if (name != null && new File(name).isFile()) {
            try (Reader reader = new FileReader(name)) {
                tree = toValue(JsonParser.parseReader(reader));
            } catch (Exception e) {
                DatabaseError error = new DatabaseError(name + ": " + e.getMessage());
                main.post(() -> {
                    if (LISTENING.remove(listener)) {
                        listener.onCancelled(error);
                    }
                });
                return listener;
            }
        }
        DataSnapshot snapshot = new DataSnapshot(null, tree).child(path);
        main.post(() -> {
            if (LISTENING.contains(listener)) {
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }

    /** JSON to the plain values Firebase hands out: HashMap, ArrayList, String, Long, Double, Boolean. */
    private static Object toValue(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String n = p.getAsString();
            return n.matches("-?\\d+") ? (Object) p.getAsLong() : (Object) p.getAsDouble();
        }
        return null;
    }
}
