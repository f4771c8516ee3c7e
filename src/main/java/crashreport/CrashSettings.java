package crashreport;

import features.CollectFlags;
import session.SessionConfig;

/**
 * The crash reporter's settings as the settings file gives them: when they expire, the session
 * limits, which reports to collect, and the rate and back-off of on-demand uploads.
 */
public final class CrashSettings {
    public final long expiresAtMillis;
    public final SessionConfig sessionData;
    public final CollectFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public CrashSettings(long expiresAtMillis, SessionConfig sessionData, CollectFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
