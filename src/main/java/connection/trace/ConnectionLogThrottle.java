/*
 * Rate-limits connection log output and admission checks through LocationPermissionHelper
 * throttles built from TimingConfig policies. One global throttle lasts for the object's whole
 * life. Five more are created in onOpen and dropped in onClose, together with the registration of
 * lifecycleListener on the processor. tryAcquire and logThrottled share one monotonic clock:
 * clockSkew is raised so that each acquire time is at least the previous one. The chosen
 * throttle's computeSpread then decides admission, and notifyRange records an admitted event.
 */
package connection.trace;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.z_2;
import app.processor.Processor;
import app.transition.TransitionListener;
import app.transport.LocationPermissionHelper;
import listeners.LogThrottleListener;
import logging.Logger;
import app.loglevel.LogLevel;
import timing.TimingConfig;
import timing.TimingEntry;

public final class ConnectionLogThrottle implements TransitionListener {
    public final Logger logger;
    public final LogThrottleListener lifecycleListener;
    public final LocationPermissionHelper globalThrottle;
    public LocationPermissionHelper shortThrottle;
    public LocationPermissionHelper mediumThrottle;
    public LocationPermissionHelper tenSecondThrottle;
    public LocationPermissionHelper longThrottle;
    public LocationPermissionHelper thirtySecondThrottle;
    /**
     * Offset added to System.currentTimeMillis so acquire times never run backwards. It only grows
     * between resets, and onOpen sets it back to 0.
     */
    public long clockSkew;
    public long lastThrottleTime;
    public long lastEventTime;
    /**
     * Holds the last acquire time handed out, not a future bound. The next call compares its
     * candidate time against it.
     */
    public long nextAllowedTime;

    public ConnectionLogThrottle() {
        logger = Logger.getLogger(ConnectionLogThrottle.class);
        lifecycleListener = new LogThrottleListener(this, 3);
        List<TimingEntry> dailyEntries = new ArrayList<TimingEntry>();
        dailyEntries.add(new TimingEntry(2, 10000L, 1L));
        // The list always holds its one entry at this point, so the null branch is never taken and
        // the policy always gets the list. The same holds for each list in onOpen.
        List<TimingEntry> dailySnapshot = dailyEntries.isEmpty() ? null : dailyEntries;
        TimingConfig dailyPolicy = new TimingConfig(dailySnapshot, null, null);
        globalThrottle = new LocationPermissionHelper(dailyPolicy);
    }

    @Override
    public void onOpen(Processor processor) {
        List<TimingEntry> shortEntries = new ArrayList<TimingEntry>();
        shortEntries.add(new TimingEntry(2, 3000L, 8L));
        List<TimingEntry> shortSnapshot = shortEntries.isEmpty() ? null : shortEntries;
        TimingConfig shortPolicy = new TimingConfig(shortSnapshot, null, null);
        shortThrottle = new LocationPermissionHelper(shortPolicy);

        List<TimingEntry> mediumEntries = new ArrayList<TimingEntry>();
        mediumEntries.add(new TimingEntry(2, 5000L, 6L));
        List<TimingEntry> mediumSnapshot = mediumEntries.isEmpty() ? null : mediumEntries;
        TimingConfig mediumPolicy = new TimingConfig(mediumSnapshot, null, null);
        mediumThrottle = new LocationPermissionHelper(mediumPolicy);

        List<TimingEntry> tenEntries = new ArrayList<TimingEntry>();
        tenEntries.add(new TimingEntry(2, 10000L, 5L));
        List<TimingEntry> tenSnapshot = tenEntries.isEmpty() ? null : tenEntries;
        TimingConfig tenPolicy = new TimingConfig(tenSnapshot, null, null);
        tenSecondThrottle = new LocationPermissionHelper(tenPolicy);

        List<TimingEntry> longEntries = new ArrayList<TimingEntry>();
        longEntries.add(new TimingEntry(2, 15000L, 3L));
        longEntries.add(new TimingEntry(2, 55000L, 10L));
        List<TimingEntry> longSnapshot = longEntries.isEmpty() ? null : longEntries;
        TimingConfig longPolicy = new TimingConfig(longSnapshot, null, null);
        longThrottle = new LocationPermissionHelper(longPolicy);

        List<TimingEntry> thirtyEntries = new ArrayList<TimingEntry>();
        thirtyEntries.add(new TimingEntry(2, 30000L, 4L));
        List<TimingEntry> thirtySnapshot = thirtyEntries.isEmpty() ? null : thirtyEntries;
        TimingConfig thirtyPolicy = new TimingConfig(thirtySnapshot, null, null);
        thirtySecondThrottle = new LocationPermissionHelper(thirtyPolicy);

        lastEventTime = 0L;
        lastThrottleTime = 0L;
        nextAllowedTime = 0L;
        clockSkew = 0L;

        // Registered last, after every throttle and the clock fields have been reset; onClose
        // removes it again.
        processor.addCallback(lifecycleListener);
    }

    @Override
    public void onClose(Processor processor) {
        // After close these fields are null. tryAcquire treats a null throttle as not rejected, so
        // callers that pass these fields get false.
        shortThrottle = null;
        mediumThrottle = null;
        tenSecondThrottle = null;
        longThrottle = null;
        thirtySecondThrottle = null;
        processor.removeCallback(lifecycleListener);
    }

    // Returns true when the throttle rejects the event.
    public static boolean tryAcquire(ConnectionLogThrottle logThrottle, LocationPermissionHelper throttle) {
        if (throttle != null) {
            long currentTime = System.currentTimeMillis();
            // Example: with skew 0, now 1000 and a previous acquire at 1500, the candidate 1000 is
            // below 1500. The skew becomes 500, and this acquire time is 1500, equal to the
            // previous one rather than earlier.
            long candidateTime = logThrottle.clockSkew + currentTime;
            long nextAllowed = logThrottle.nextAllowedTime;
            if (candidateTime < nextAllowed) {
                logThrottle.clockSkew = nextAllowed - currentTime;
            }
            long acquireTime = currentTime + logThrottle.clockSkew;
            logThrottle.nextAllowedTime = acquireTime;
            // A spread of 0 admits the event: the acquire time is recorded with a fresh sequence
            // number and false (not rejected) is returned. Any other spread leaves the throttle
            // untouched and returns true.
            if (throttle.computeSpread(acquireTime) == 0) {
                throttle.notifyRange(acquireTime, throttle.nextSequenceNumber(acquireTime));
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same clock adjustment as tryAcquire but always checks against globalThrottle, which
     * is never null. Admitted messages are logged as warnings. Throttled ones still reach the
     * logger at DEBUG level, so no message is dropped.
     */
    public static void logThrottled(ConnectionLogThrottle logThrottle, String message) {
        Logger currentLogger = logThrottle.logger;
        long currentTime = System.currentTimeMillis();
        long candidateTime = logThrottle.clockSkew + currentTime;
        long nextAllowed = logThrottle.nextAllowedTime;
        if (candidateTime < nextAllowed) {
            logThrottle.clockSkew = nextAllowed - currentTime;
        }
        long acquireTime = currentTime + logThrottle.clockSkew;
        logThrottle.nextAllowedTime = acquireTime;
        LocationPermissionHelper throttle = logThrottle.globalThrottle;
        if (throttle.computeSpread(acquireTime) == 0) {
            throttle.notifyRange(acquireTime, throttle.nextSequenceNumber(acquireTime));
            z_2 content = new z_2(message, 28, (byte) 0);
            currentLogger.warn(content);
        } else {
            z_2 content2 = new z_2(message, 28, (byte) 0);
            currentLogger.log(LogLevel.DEBUG, content2, null);
        }
    }
}
