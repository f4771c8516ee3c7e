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
import ratelimit.RateLimitPolicy;
import ratelimit.RateLimitRule;

/**
 * Rate-limits connection logging. globalThrottle lives as long as the object, while the other
 * throttles are rebuilt on each open and set to null on close.
 */
public final class ConnectionLogThrottle implements TransitionListener {
    public final Logger logger;
    public final LogThrottleListener lifecycleListener;
    public final LocationPermissionHelper globalThrottle;
    public LocationPermissionHelper shortThrottle;
    public LocationPermissionHelper mediumThrottle;
    public LocationPermissionHelper tenSecondThrottle;
    public LocationPermissionHelper longThrottle;
    public LocationPermissionHelper thirtySecondThrottle;
    public long clockSkew;
    public long lastThrottleTime;
    public long lastEventTime;
    public long nextAllowedTime;

    public ConnectionLogThrottle() {
        logger = Logger.getLogger(ConnectionLogThrottle.class);
        lifecycleListener = new LogThrottleListener(this, 3);
        List<RateLimitRule> dailyEntries = new ArrayList<RateLimitRule>();
        dailyEntries.add(new RateLimitRule(2, 10000L, 1L));
        // The list always holds one entry here, so the policy never receives null.
        List<RateLimitRule> dailySnapshot = dailyEntries.isEmpty() ? null : dailyEntries;
        RateLimitPolicy dailyPolicy = new RateLimitPolicy(dailySnapshot, null, null);
        globalThrottle = new LocationPermissionHelper(dailyPolicy);
    }

    @Override
    public void onOpen(Processor processor) {
        List<RateLimitRule> shortEntries = new ArrayList<RateLimitRule>();
        shortEntries.add(new RateLimitRule(2, 3000L, 8L));
        List<RateLimitRule> shortSnapshot = shortEntries.isEmpty() ? null : shortEntries;
        RateLimitPolicy shortPolicy = new RateLimitPolicy(shortSnapshot, null, null);
        shortThrottle = new LocationPermissionHelper(shortPolicy);

        List<RateLimitRule> mediumEntries = new ArrayList<RateLimitRule>();
        mediumEntries.add(new RateLimitRule(2, 5000L, 6L));
        List<RateLimitRule> mediumSnapshot = mediumEntries.isEmpty() ? null : mediumEntries;
        RateLimitPolicy mediumPolicy = new RateLimitPolicy(mediumSnapshot, null, null);
        mediumThrottle = new LocationPermissionHelper(mediumPolicy);

        List<RateLimitRule> tenEntries = new ArrayList<RateLimitRule>();
        tenEntries.add(new RateLimitRule(2, 10000L, 5L));
        List<RateLimitRule> tenSnapshot = tenEntries.isEmpty() ? null : tenEntries;
        RateLimitPolicy tenPolicy = new RateLimitPolicy(tenSnapshot, null, null);
        tenSecondThrottle = new LocationPermissionHelper(tenPolicy);

        List<RateLimitRule> longEntries = new ArrayList<RateLimitRule>();
        longEntries.add(new RateLimitRule(2, 15000L, 3L));
        longEntries.add(new RateLimitRule(2, 55000L, 10L));
        List<RateLimitRule> longSnapshot = longEntries.isEmpty() ? null : longEntries;
        RateLimitPolicy longPolicy = new RateLimitPolicy(longSnapshot, null, null);
        longThrottle = new LocationPermissionHelper(longPolicy);

        List<RateLimitRule> thirtyEntries = new ArrayList<RateLimitRule>();
        thirtyEntries.add(new RateLimitRule(2, 30000L, 4L));
        List<RateLimitRule> thirtySnapshot = thirtyEntries.isEmpty() ? null : thirtyEntries;
        RateLimitPolicy thirtyPolicy = new RateLimitPolicy(thirtySnapshot, null, null);
        thirtySecondThrottle = new LocationPermissionHelper(thirtyPolicy);

        // Timing state is reset on each open so that skew from an earlier session does not carry
        // over.
        lastEventTime = 0L;
        lastThrottleTime = 0L;
        nextAllowedTime = 0L;
        clockSkew = 0L;

        processor.addCallback(lifecycleListener);
    }

    @Override
    public void onClose(Processor processor) {
        shortThrottle = null;
        mediumThrottle = null;
        tenSecondThrottle = null;
        longThrottle = null;
        thirtySecondThrottle = null;
        processor.removeCallback(lifecycleListener);
    }

    // Returns true when the throttle rejects the event.
    public static boolean tryAcquire(ConnectionLogThrottle logThrottle, LocationPermissionHelper throttle) {
        // A null throttle, as after onClose, never rejects.
        if (throttle != null) {
            long currentTime = System.currentTimeMillis();
            // clockSkew keeps acquire times from going backwards. With nextAllowedTime 5000, now
            // 4800 and skew 0, the skew becomes 200 and the acquire time stays 5000. Between
            // resets in onOpen, the skew only grows.
            long candidateTime = logThrottle.clockSkew + currentTime;
            long nextAllowed = logThrottle.nextAllowedTime;
            if (candidateTime < nextAllowed) {
                logThrottle.clockSkew = nextAllowed - currentTime;
            }
            long acquireTime = currentTime + logThrottle.clockSkew;
            logThrottle.nextAllowedTime = acquireTime;
            // Only accepted events reach notifyRange; rejected ones leave the throttle untouched.
            if (throttle.computeSpread(acquireTime) == 0) {
                throttle.notifyRange(acquireTime, throttle.nextSequenceNumber(acquireTime));
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same monotonic time as tryAcquire, against globalThrottle, which is never null.
     * Messages over the limit are logged at debug rather than dropped.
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
