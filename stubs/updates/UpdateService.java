// Stand-in for Play Core's in-app update service (com.google.android.play.core.appupdate), which is
// not served here: only its logger, which writes to the "PlayCore" log tag.
package updates;

import android.util.Log;

import java.util.Locale;

public final class UpdateService {
    /** The logger of the update service's calls. */
    public static final Logger logger = new Logger("AppUpdateService");

    private UpdateService() {
    }

    /** Writes the service's messages with its prefix, when the "PlayCore" tag is loggable. */
    public static final class Logger {
        public final String prefix;

        public Logger(String name) {
            this.prefix = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + name + " : ";
        }

        public void log(String format, Object... args) {
            if (Log.isLoggable("PlayCore", Log.INFO)) {
                Log.i("PlayCore", prefix + String.format(Locale.US, format, args));
            }
        }
    }
}
