package app.storage;

import android.database.sqlite.SQLiteDatabase;

/** Opens the event store's SQLite database; the queries run on what getDatabase gives. */
public interface SqliteHelper {
    SQLiteDatabase getDatabase();
}
