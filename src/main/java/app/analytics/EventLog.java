/*
 * Writes the analytics runtime's messages to the Android log under the tag "FA". Five channels are
 * fixed to the verbose through error priorities.
 */
package app.analytics;

import android.util.Log;

/** The analytics runtime's log, one channel per level; each message ends with its arguments. */
public final class EventLog {
    public static final String TAG = "FA";

    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    /** Writes at one level. */
    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        /**
         * The argument comes before the message in the call but is printed after it. For example,
         * log(3, "Retry") writes "Retry: 3".
         */
        public void log(Object arg, String message) {
            Log.println(priority, TAG, message + ": " + arg);
        }

        /**
         * Both arguments follow the message, in call order. For example, log(a, b, "Sent") writes
         * "Sent: a, b".
         */
        public void log(Object arg1, Object arg2, String message) {
            Log.println(priority, TAG, message + ": " + arg1 + ", " + arg2);
        }
    }
}
