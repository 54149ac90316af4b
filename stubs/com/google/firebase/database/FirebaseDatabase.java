// Stand-in for Firebase Realtime Database: the database is a JSON tree read from the file named by
// the system property "musicsync.firebase.json"; with no such file the tree is empty.
package com.google.firebase.database;

public class FirebaseDatabase {

    /** System property naming the JSON file that holds the whole database tree. */
    public static final String TREE_FILE_PROPERTY = "musicsync.firebase.json";

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
