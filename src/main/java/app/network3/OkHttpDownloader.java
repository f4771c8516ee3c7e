package app.network3;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Image downloader backed by an OkHttp client.
public final class OkHttpDownloader implements ImageDownloader {
    public final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    // Closes the client's response cache, if it has one.
    @Override
    public void shutdown() {
        if (client.cache() != null) {
            try {
                client.cache().close();
            } catch (IOException ignored) {
                // nothing left to close
            }
        }
    }
}
