package app.network3;

import android.net.NetworkInfo;

import imageresults.LoadResult;

import java.io.IOException;

// Loads the images of one kind of address (network, files, resources ...).
public abstract class ImageRequestHandler {
    public abstract boolean canHandle(ImageRequest request);

    // networkPolicy is a set of flags that control the cache (1 no cache, 2 no store, 4 offline).
    public abstract LoadResult load(ImageRequest request, int networkPolicy) throws IOException;

    // How many times a failed load may be tried again.
    public int retryCount() {
        return 0;
    }

    public boolean shouldRetry(NetworkInfo networkInfo) {
        return false;
    }
}
