/*
 * Gives the app its local SQLite database by copying a prebuilt discotecas.db from assets into the
 * app's database path. createDataBase must run before getReadableDatabase or getWritableDatabase:
 * otherwise SQLiteOpenHelper creates an empty file, onCreate adds no tables, and every later copy
 * is skipped because the file already exists.
 */
package Model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Abre la base de datos local de provincias y discotecas, copiada desde assets la primera vez.
 */
public class SQliteDatabaseManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "discotecas.db";
    private Context context;

    public SQliteDatabaseManager(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /* Copia la base de datos de assets si todavia no esta en el dispositivo */
    public void createDataBase() throws IOException {
        File db = context.getDatabasePath(DB_NAME);
        // Only the file's existence is checked, so a file that is already there is kept as it is,
        // whatever its contents.
        if (db.exists()) {
            return;
        }
        db.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(db);
        byte[] buffer = new byte[4096];
        int leidos;
        while ((leidos = in.read(buffer)) > 0) {
            out.write(buffer, 0, leidos);
        }
        out.close();
        in.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
