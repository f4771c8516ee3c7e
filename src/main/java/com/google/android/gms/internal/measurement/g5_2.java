package com.google.android.gms.internal.measurement;

import java.util.Comparator;

import app.api.EmailVerificationResult;
import app.order2.FailureInfo;
import app.remote.RemoteError;
import app.value.IntWrapper;
import sqlite.DbConnection;
import sqlite.DbStatement;

/** Small shared helpers: remote error texts, trip order, verification errors and changed-row counts. */
public final class g5_2 {
    private g5_2() {
    }

    /** The title of an error alert: the server's title, or an empty text. */
    public static String g(RemoteError error, Object strings, Object texts) {
        return error.title != null ? error.title : "";
    }

    /** The text of an error alert: the server's text, else its title, else an empty text. */
    public static String f(RemoteError error, Object strings, Object texts) {
        if (error.message != null) {
            return error.message;
        }
        return error.title != null ? error.title : "";
    }

    /** Orders trips by time: kind 1 soonest first (scheduled trips), any other kind newest first. */
    public static Comparator<Object> d(int kind) {
        Comparator<Object> byTime = Comparator.comparingLong(trip -> ((FailureInfo) trip).getTimestamp());
        return kind == 1 ? byTime : byTime.reversed();
    }

    /**
     * The verification error to show for a code request result, or null when there is none:
     * 10 for a failed request, 12 when the request limit is exceeded.
     */
    public static IntWrapper n(EmailVerificationResult result) {
        if (result == null) {
            return null;
        }
        switch (result) {
            case ERROR:
                return new IntWrapper(10);
            case LIMIT_EXCEEDED:
                return new IntWrapper(12);
            default:
                return null;
        }
    }

    /** The number of rows the connection's last statement changed (SQLite's changes()). */
    public static int i(DbConnection connection) {
        DbStatement statement = connection.prepare("SELECT changes()");
        try {
            if (!statement.step()) {
                return 0;
            }
            // DbStatement declares no column reader; the driver's statement has getLong(int).
            Object count = statement.getClass().getMethod("getLong", int.class).invoke(statement, 0);
            return ((Number) count).intValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The statement cannot read the changed-row count", e);
        } finally {
            statement.close();
        }
    }
}
