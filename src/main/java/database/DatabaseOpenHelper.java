package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dbholder.DatabaseReference;

/**
 * The framework open helper of one database file (or an in-memory database when name is null):
 * it keeps the database in ref once opened. The schema is made and upgraded by whoever holds the
 * callback, so onCreate and onUpgrade leave the database as it is.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final DatabaseReference ref;
    public final Object callback;
    public final boolean helperFlag;

    public DatabaseOpenHelper(Context context, String name, DatabaseReference ref, Object callback, boolean helperFlag) {
        super(context, name, null, 1);
        this.ref = ref;
        this.callback = callback;
        this.helperFlag = helperFlag;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ref.db = db;
    }
}
