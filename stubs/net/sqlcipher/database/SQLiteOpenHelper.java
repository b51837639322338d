// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper. It opens
// context.getDatabasePath(name) with sqlite-jdbc (io.github.willena) in SQLCipher 4 mode, using
// the key given to getWritableDatabase.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.Properties;

public abstract class SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final int version;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Returns the open database, or opens it (again, after close()) with this key. With a wrong
     * key the driver already fails while opening, with SQLITE_NOTADB ("file is not a database").
     * A file that did not exist is created empty (encrypted with the key) and onCreate is called.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        try {
            if (database != null && !database.isClosed()) {
                return database;
            }
            File file = context.getDatabasePath(name);
            boolean existed = file.exists();
            if (!existed && file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            String url = "jdbc:sqlite:file:" + file.getPath()
                    + "?cipher=sqlcipher&legacy=4&key=" + URLEncoder.encode(password, "UTF-8");
            SQLiteDatabase db = new SQLiteDatabase(new org.sqlite.JDBC().connect(url, new Properties()));
            if (!existed) {
                onCreate(db);
                db.execSQL("PRAGMA user_version = " + version);
            }
            database = db;
            return db;
        } catch (SQLException | UnsupportedEncodingException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }
}
