package app.network3;

import android.net.Uri;

/** One image to load: where it comes from and its priority among the queued loads. */
public final class LoadRequest {
    public final Uri uri;
    public final int priority;

    public LoadRequest(Uri uri, int priority) {
        this.uri = uri;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "LoadRequest{" + uri + '}';
    }
}
