/*
 * Stand-in for Firebase Realtime Database's client, which is not served here. Its "server" is the
 * JSON tree in stubs/firebase.json, read from the folder the program runs in.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Unlike Firebase, slashed paths reach no nested child.
        return new DatabaseReference("stubs/firebase.json", path);
    }
}
