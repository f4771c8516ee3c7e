package app.network3;

import android.net.Uri;

// A request to load one image, by its address.
public class ImageRequest {
    public final Uri uri;

    public ImageRequest(Uri uri) {
        this.uri = uri;
    }
}
