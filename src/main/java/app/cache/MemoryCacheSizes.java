package app.cache;

import android.app.ActivityManager;
import android.content.Context;

/** Sizes of the in-memory caches, from the memory the system grants the app. */
public final class MemoryCacheSizes {
    private MemoryCacheSizes() {
    }

    /** An eighth of the app's memory class, in bytes. */
    public static int getMaxMemoryCacheSize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClassMb = manager != null ? manager.getMemoryClass() : 16;
        return memoryClassMb * 1024 * 1024 / 8;
    }
}
