/*
 * Adapts an OkHttp call to a Single. The app's request is mapped to an OkHttp request and enqueued
 * asynchronously, and the callback emits either the body text or an IOException.
 */
package app.network;

import java.io.IOException;

import dispatch.RequestExecutor;
import network.NetworkRequest2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import reactive.Single;
import requests.RequestMapper;

/** Runs the app's HTTP requests (a log upload, a page) with OkHttp: the Single gives the response body, or fails on an error status. */
public final class HttpExecutor implements RequestExecutor {
    public final OkHttpClient client;

    public HttpExecutor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Single execute(NetworkRequest2 request) {
        // Nothing is sent until the Single is subscribed. Each subscription enqueues a new call,
        // and the result arrives on OkHttp's threads, not the caller's.
        return Single.create(emitter -> client.newCall(RequestMapper.toRequest(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                emitter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on both branches; on success the body is
                // read fully as a string before closing.
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        emitter.onSuccess(answer.body().string());
                    } else {
                        // A non-2xx status such as 404 fails with "HTTP 404 for <url>" instead of
                        // delivering the error page's body.
                        emitter.onError(new IOException("HTTP " + answer.code() + " for " + request.url));
                    }
                }
            }
        }));
    }
}
