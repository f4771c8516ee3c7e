package app.network3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.LruMap;
import app.sdk.AppContext;
import okhttp3.OkHttpClient;

/**
 * The app's image loader: decoded images are kept in a memory cache keyed by address, the others
 * are loaded on a small thread pool (LoadAction) and set on their ImageView on the main thread.
 * One load at a time per view; a new load or cancelRequest drops the earlier one.
 */
public final class ImageLoader {
    private static volatile ImageLoader instance;

    public final Context context;
    public final RequestDispatcher dispatcher;
    public final MemoryCache memoryCache;
    public final ImageDownloader downloader;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<ImageView, LoadAction> targets = new WeakHashMap<>();

    public ImageLoader(Context context, ImageDownloader downloader) {
        this.context = context.getApplicationContext();
        this.downloader = downloader;
        this.dispatcher = new RequestDispatcher(new Handler(Looper.getMainLooper()));
        long maxMemory = Runtime.getRuntime().maxMemory();
        // A seventh of the heap, as image loaders commonly use.
        this.memoryCache = new MemoryCache((int) Math.min(Integer.MAX_VALUE, maxMemory / 7));
    }

    /** The loader of the app, made on first use from the application context. */
    public static ImageLoader instance() {
        ImageLoader loader = instance;
        if (loader == null) {
            synchronized (ImageLoader.class) {
                loader = instance;
                if (loader == null) {
                    loader = new ImageLoader(AppContext.get(), new OkHttpDownloader(new OkHttpClient()));
                    instance = loader;
                }
            }
        }
        return loader;
    }

    /** Drops the load pending for this view, if any. Main thread only. */
    public void cancelRequest(ImageView target) {
        LoadAction action = targets.remove(target);
        if (action != null) {
            action.cancel();
        }
    }

    /** Queues a load; an earlier load for the same view is dropped. Main thread only. */
    public void executeAction(LoadAction action) {
        ImageView target = action.getTarget();
        if (target != null) {
            LoadAction previous = targets.put(target, action);
            if (previous != null && previous != action) {
                previous.cancel();
            }
        }
        executor.execute(action);
    }

    /** Called on the main thread when an action ended, so its view is free again. */
    void finish(LoadAction action) {
        ImageView target = action.getTarget();
        if (target != null && targets.get(target) == action) {
            targets.remove(target);
        }
    }

    /** Decoded images by key, dropped oldest first once they take more than maxSize bytes. */
    public static final class MemoryCache {
        public final LruMap entries = new LruMap(0, 0.75f, true);
        public final int maxSize;
        private int size;

        public MemoryCache(int maxSize) {
            this.maxSize = maxSize;
        }

        public synchronized MemoryEntry get(String key) {
            return (MemoryEntry) entries.get(key);
        }

        public synchronized void put(String key, MemoryEntry entry) {
            if (entry.byteCount > maxSize) {
                return;
            }
            MemoryEntry old = (MemoryEntry) entries.put(key, entry);
            if (old != null) {
                size -= old.byteCount;
            }
            size += entry.byteCount;
            java.util.Iterator<Map.Entry<Object, Object>> it = entries.entrySet().iterator();
            while (size > maxSize && it.hasNext()) {
                MemoryEntry eldest = (MemoryEntry) it.next().getValue();
                it.remove();
                size -= eldest.byteCount;
            }
        }
    }
}
