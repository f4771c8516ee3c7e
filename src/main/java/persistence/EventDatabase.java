package persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

import app.common.Clock;
import metrics.DropReason;

/** The local event store: events waiting for upload and the counts of dropped ones, in SQLite. */
public final class EventDatabase {
    public final SQLiteOpenHelper helper;
    public final Clock clock;
    public final StoreConfig config;

    public EventDatabase(SQLiteOpenHelper helper, Clock clock, StoreConfig config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    /** Runs the step on the database inside one transaction and returns its result. */
    public Object inTransaction(Function<? super SQLiteDatabase, ?> step) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Hands the cursor to the reader and closes it afterwards. */
    public static Object readCursor(Cursor cursor, Function<? super Cursor, ?> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped events of the source for the reason. */
    public void recordDropped(int count, DropReason reason, String logSource) {
        String[] args = {logSource, Integer.toString(reason.number)};
        inTransaction(db -> {
            boolean known = (Boolean) readCursor(
                    db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args),
                    Cursor::moveToNext);
            if (known) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }
}
