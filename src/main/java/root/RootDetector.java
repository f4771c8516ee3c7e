package root;

import android.os.Build;

import java.io.File;

import logging.Logger;

/**
 * The root check of the device checks; its logger reports checks that fail or take too long.
 */
public final class RootDetector {
    public static final Logger logger = Logger.create(RootDetector.class);

    private static final String[] SU_DIRS = {
        "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
        "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/",
    };

    private RootDetector() {
    }

    /** Whether the device looks rooted: a build signed with test keys, or an su binary in one of the usual places. */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String dir : SU_DIRS) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
