package app.http;

/** A web page fetched by the app: its body bytes, which may be missing. */
public class PageResponse {
    public final Body body;

    public PageResponse(byte[] bytes) {
        this.body = new Body(bytes);
    }

    public static final class Body {
        public final byte[] bytes;

        public Body(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
