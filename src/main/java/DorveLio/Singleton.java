/*
 * Keeps one process-wide list of DiscotecaFb records read from the Firebase "discotecas" node.
 * getInstance creates the instance lazily, and devuelveDatosDiscotecas fills arr from the
 * single-value callback, so arr and total() stay empty until that callback has run.
 */
package DorveLio;

import Model.SQliteDatabaseManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds the list of discotecas read from Firebase, loaded once for the whole app.
 */
public class Singleton {

    private static Singleton instance;
    public ArrayList<DiscotecaFb> arr = new ArrayList<>();
    private boolean cargado = false;

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    /* Lee la lista "discotecas" de Firebase la primera vez que se llama */
    public void devuelveDatosDiscotecas(SQliteDatabaseManager dm) throws IOException {
        if (cargado) {
            return;
        }
        // Set before the request is made, so repeated calls while it is pending start no second
        // read; onCancelled clears it so that a later call can retry.
        cargado = true;
        FirebaseDatabase.getInstance().getReference("discotecas").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot hijo : dataSnapshot.getChildren()) {
                    // Each child node of "discotecas" becomes one record, appended to whatever arr
                    // already holds.
                    arr.add(hijo.getValue(DiscotecaFb.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                cargado = false;
            }
        });
    }

    public int total() {
        return arr.size();
    }
}
