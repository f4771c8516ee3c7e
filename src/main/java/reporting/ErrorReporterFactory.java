package reporting;

import android.content.Context;
import android.util.Log;

/** Gives the reporter used for unexpected conditions; reports are written to the device log. */
public final class ErrorReporterFactory {
    private ErrorReporterFactory() {
    }

    public static LogReporter create(Context context) {
        return new LogReporter();
    }

    /** Writes each report to the device log. */
    public static final class LogReporter implements ErrorReporter {
        private static final String TAG = "ErrorReporter";

        /** Reports the event with its details (an error or extra values), which may be null. */
        public void report(ReportEvent event, Object details) {
            if (details instanceof Throwable) {
                Log.w(TAG, event.name(), (Throwable) details);
            } else {
                Log.w(TAG, event.name() + (details == null ? "" : " " + details));
            }
        }

        @Override
        public void report(Throwable error) {
            Log.w(TAG, "error", error);
        }
    }
}
