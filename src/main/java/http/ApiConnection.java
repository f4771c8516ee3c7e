package http;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** One open HTTP connection to the payment API; response reads the whole answer. */
public final class ApiConnection implements Closeable {
    /** A read answer: status code, body text (or null) and headers. */
    public static final class Response {
        public final int code;
        public final String body;
        public final Map<String, List<String>> headers;

        public Response(int code, String body, Map<String, List<String>> headers) {
            this.code = code;
            this.body = body;
            this.headers = headers;
        }

        public boolean isOk() {
            return code == 200;
        }

        @Override
        public String toString() {
            return "Response Code: " + code;
        }
    }

    public final HttpURLConnection connection;

    public ApiConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Sends the request if not sent yet and reads the answer, error answers included. */
    public Response response() throws IOException {
        int code = connection.getResponseCode();
        InputStream stream = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
        String body = null;
        if (stream != null) {
            try (InputStream in = stream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        }
        return new Response(code, body, connection.getHeaderFields());
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
