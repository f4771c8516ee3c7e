package app.network3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One queued image load for an ImageView: runs on the loader's pool, reads the image (http(s)
 * through the downloader, other addresses through the content resolver), keeps it in the memory
 * cache under key and sets it on the view on the main thread, unless it was cancelled.
 */
public final class LoadAction implements Runnable {
    /** loadedFrom values given to FadeDrawable. */
    public static final int FROM_MEMORY = 1;
    public static final int FROM_NETWORK = 2;

    public final ImageLoader loader;
    public final LoadRequest request;
    public final String key;
    /** Who asked for the load; kept alive as long as the load. */
    public final Object tag;
    public final boolean fadeIn;
    private final WeakReference<ImageView> target;
    private volatile boolean cancelled;

    public LoadAction(ImageLoader loader, ImageView target, LoadRequest request, String key, Object tag, boolean fadeIn) {
        this.loader = loader;
        this.target = new WeakReference<>(target);
        this.request = request;
        this.key = key;
        this.tag = tag;
        this.fadeIn = fadeIn;
    }

    public ImageView getTarget() {
        return target.get();
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        if (cancelled) return;
        MemoryEntry cached = loader.memoryCache.get(key);
        final Bitmap bitmap;
        final int from;
        if (cached != null) {
            bitmap = cached.bitmap;
            from = FROM_MEMORY;
        } else {
            bitmap = decode();
            from = FROM_NETWORK;
            if (bitmap != null) {
                loader.memoryCache.put(key, new MemoryEntry(bitmap, bitmap.getAllocationByteCount()));
            }
        }
        loader.dispatcher.handler.post(() -> deliver(bitmap, from));
    }

    private void deliver(Bitmap bitmap, int from) {
        loader.finish(this);
        ImageView view = target.get();
        if (cancelled || view == null || bitmap == null) return;
        Drawable previous = view.getDrawable();
        view.setImageDrawable(new FadeDrawable(loader.context, bitmap, previous, from, fadeIn));
    }

    private Bitmap decode() {
        Uri uri = request.uri;
        String scheme = uri.getScheme();
        try {
            if ("http".equals(scheme) || "https".equals(scheme)) {
                Response response = loader.downloader.load(new Request.Builder().url(uri.toString()).build());
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) return null;
                    return BitmapFactory.decodeStream(body.byteStream());
                } finally {
                    response.close();
                }
            }
            try (InputStream in = loader.context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
