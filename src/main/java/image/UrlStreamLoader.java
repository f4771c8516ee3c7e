package image;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.reporting.ErrorSink;
import kotlin.coroutines.CoroutineContext;

/**
 * Opens the stream of an image URL. The caller runs openStream on workContext and reports failures
 * to errorSink; a response other than 200 gives no stream.
 */
public final class UrlStreamLoader {
    public final String url;
    public final ErrorSink errorSink;
    public final CoroutineContext workContext;

    public UrlStreamLoader(String url, ErrorSink errorSink, CoroutineContext workContext) {
        this.url = url;
        this.errorSink = errorSink;
        this.workContext = workContext;
    }

    public InputStream openStream() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoInput(true);
        connection.connect();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            return null;
        }
        return connection.getInputStream();
    }
}
