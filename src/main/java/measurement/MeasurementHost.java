package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement runtime's host: holds its session preferences, logger, event sink, worker and the
 * service (null until one is bound). Callers check each part with the ensure methods before use.
 */
public class MeasurementHost {
    public final Preferences preferences = new Preferences();
    public final Logger logger = new Logger("FA");
    public final EventSink eventLogger = new EventSink();
    public MeasurementService service;
    private final Scheduler scheduler = new Scheduler();
    private final Tracker tracker = new Tracker();
    private volatile boolean enabled = true;

    public Scheduler scheduler() {
        return scheduler;
    }

    public Tracker analyticsTracker() {
        return tracker;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Fails when the preferences were used before they were created. */
    public static void ensureInitialized(Object preferences) {
        MeasurementRuntime.checkInitialized(preferences);
    }

    /** Fails when the logger was used before it was created. */
    public static void ensureLoggerReady(Object logger) {
        MeasurementRuntime.checkInitialized(logger);
    }

    /** Fails when a component was used before it was created. */
    public static void ensureComponentReady(Object component) {
        MeasurementRuntime.checkInitialized(component);
    }

    /** The stored session state: last activity, session id, ended flag and recorded feature rollouts. */
    public static final class Preferences {
        /** A session ends after this long without activity. */
        public long sessionTimeoutMillis = 30 * 60 * 1000L;
        public final AtomicLong lastActivityTime = new AtomicLong();
        public final AtomicLong sessionId = new AtomicLong();
        public final AtomicBoolean sessionEnded = new AtomicBoolean();
        public final AtomicReference<String> featureRollouts = new AtomicReference<>();

        public boolean isSessionTimedOut(long time) {
            return time - lastActivityTime.get() > sessionTimeoutMillis;
        }
    }

    /** The host's log; sessionLog records session starts and ends. */
    public static final class Logger {
        public final SessionLog sessionLog;

        public Logger(String tag) {
            this.sessionLog = new SessionLog(tag, Log.VERBOSE);
        }
    }

    public static final class SessionLog extends LogChannel {
        public SessionLog(String tag, int priority) {
            super(tag, priority);
        }

        public void log(String message) {
            write(message);
        }

        public void logValue(Object value, String message) {
            writeWithArg(value, message);
        }
    }

    /** Takes the session events and user properties; events go on to the bound logger, if any. */
    public static final class EventSink {
        public final Map<String, Object> userProperties = new ConcurrentHashMap<>();
        public volatile EventLogger target;

        public void setUserProperty(long time, Object value, String origin, String name) {
            userProperties.put(name, value);
        }

        public void logEventAt(long time, Bundle params, String origin, String name) {
            EventLogger logger = target;
            if (logger != null) {
                logger.logEvent(origin, name, params, false, true, time);
            }
        }
    }

    /** Runs the host's jobs one after another on its worker thread. */
    public static final class Scheduler {
        private final ExecutorService worker = Executors.newSingleThreadExecutor();

        public void post(Runnable job) {
            worker.execute(job);
        }
    }

    /** Told when the current session timed out; counts the timeouts. */
    public static final class Tracker {
        public final AtomicLong timeouts = new AtomicLong();

        public void onSessionTimeout() {
            timeouts.incrementAndGet();
        }
    }
}
