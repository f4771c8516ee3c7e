package app.network3;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

// A request to load one image, by its address.
public class ImageRequest {
    /** Numbers the loads started from requests. */
    public static final AtomicInteger nextId = new AtomicInteger();

    public final Uri uri;
    /** The loader the request was made for (null when made without one). */
    public final Object loader;
    /** What is loaded: the address, and the count handed on to the load. */
    public final Data holder;
    /** Whether the target is cleared while the image loads. */
    public boolean usePlaceholder;
    /** Whether the loaded image fades in. */
    public boolean fadeIn;

    public ImageRequest(Uri uri) {
        this(null, uri);
    }

    public ImageRequest(Object loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
        this.holder = new Data(uri);
    }

    /** The data of a request: its address and a count (0 until set). */
    public static final class Data {
        public final Object data;
        public int count;

        public Data(Object data) {
            this.data = data;
        }
    }
}
