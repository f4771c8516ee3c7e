/*
 * Gathers Android device details. addAndroidEntry adds a normalized value under an "ANDROID_" key
 * to a caller's list. getAppStandbyBucket2 asks the system once for the app's standby bucket and
 * keeps the answer in the static appStandbyBucket, which later calls return unchanged.
 */
package app.connectivity;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import app.message.StringEntry;
import app.util3.CollectionUtils;
import logging.Logger2;
import app.loglevel.LogLevel;

import java.util.List;

public abstract class DeviceInfo {

    public static final Logger2 LOGGER = Logger2.forClass(DeviceInfo.class);

    // Integer.MIN_VALUE marks "not detected yet"; null means "not available"
    public static Integer appStandbyBucket = Integer.MIN_VALUE;

    /**
     * Skips the entry when the normalized value has no text; otherwise the name "MODEL" becomes
     * the key "ANDROID_MODEL".
     */
    public static void addAndroidEntry(String name, String value, List<StringEntry> entries) {
        String valueWithReplacedSpaces = CollectionUtils.normalize(value);
        if (CollectionUtils.hasText(valueWithReplacedSpaces)) {
            entries.add(new StringEntry("ANDROID_".concat(name), valueWithReplacedSpaces));
        }
    }

    public static Integer getAppStandbyBucket2(Context context) {
        // Only the sentinel triggers a query, so either a stored bucket or a stored null ends all
        // further lookups.
        if (appStandbyBucket != null && appStandbyBucket == Integer.MIN_VALUE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    DeviceInfo.appStandbyBucket = ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).getAppStandbyBucket();
                } catch (Exception e) {
                    LOGGER.log(LogLevel.DEBUG, e, "Exception during detecting app's standby bucket");
                    // A failure is cached as null, so it is logged once and never retried.
                    DeviceInfo.appStandbyBucket = null;
                }
            } else {
                // it is not supported before Android 9
                DeviceInfo.appStandbyBucket = null;
            }
        }
        return DeviceInfo.appStandbyBucket;
    }

}
