package app.transfer.payload;

/** One upload: its bytes, how it is sent, and an optional context that travels with it (may be null). */
public final class Payload {
    public final byte[] bytes;
    public final PayloadMode mode;
    public final Object context;

    public Payload(byte[] bytes, PayloadMode mode, Object context) {
        this.bytes = bytes;
        this.mode = mode;
        this.context = context;
    }
}
