package power;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

/** Reads the app's standby bucket, which limits its background work. */
public final class StandbyBuckets {
    private StandbyBuckets() {
    }

    /** The current bucket (UsageStatsManager.STANDBY_BUCKET_*), or null before Android 9 or when unknown. */
    public static Integer currentBucket(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getAppStandbyBucket();
    }
}
