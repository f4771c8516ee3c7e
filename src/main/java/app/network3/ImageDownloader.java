package app.network3;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

// Fetches image bytes over the network.
public interface ImageDownloader {
    Response load(Request request) throws IOException;

    void shutdown();
}
