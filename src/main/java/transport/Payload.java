package transport;

import formats.PayloadEncoding;

/** The encoded body of a telemetry event: its encoding and bytes. */
public final class Payload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public Payload(PayloadEncoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
