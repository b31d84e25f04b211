/*
 * Stand-in for Firebase Realtime Database's client, which is not served here: reads the JSON tree
 * from a file and hands its child under the reference's name to the listener.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        try {
            JSONObject tree = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), "UTF-8"));
            // Called before returning here; Firebase calls back later, on the main thread.
            listener.onDataChange(new DataSnapshot(tree.opt(path)));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError());
        }
    }
}
