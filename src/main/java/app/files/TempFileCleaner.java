package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import java.io.File;

/** Deletes temporary files the app made, when a uri points below a given location. */
public final class TempFileCleaner {
    private TempFileCleaner() {
    }

    /**
     * Deletes what uri points to when its path lies under location (a path prefix; a leading
     * slash is ignored on both). File uris are deleted on disk, content uris through the
     * resolver. Returns whether something was deleted.
     */
    public static boolean deleteIfUnder(Context context, Uri uri, String location) {
        String path = uri.getPath();
        if (path == null || location == null || !strip(path).startsWith(strip(location))) {
            return false;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                return context.getContentResolver().delete(uri, null, null) > 0;
            } catch (RuntimeException e) {
                return false;
            }
        }
        return new File(path).delete();
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
