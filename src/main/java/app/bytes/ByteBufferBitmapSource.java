package app.bytes;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** An encoded image held in a byte buffer, read from its current position for decoding. */
public final class ByteBufferBitmapSource {

    public final ByteBuffer buffer;

    public ByteBufferBitmapSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** A stream over the buffer's remaining bytes; reading it leaves the buffer's position as it was. */
    public InputStream openStream() {
        ByteBuffer bytes = buffer.duplicate();
        return new InputStream() {
            @Override
            public int read() {
                return bytes.hasRemaining() ? bytes.get() & 0xFF : -1;
            }

            @Override
            public int read(byte[] target, int offset, int length) {
                if (!bytes.hasRemaining()) {
                    return -1;
                }
                int count = Math.min(length, bytes.remaining());
                bytes.get(target, offset, count);
                return count;
            }

            @Override
            public int available() {
                return bytes.remaining();
            }
        };
    }
}
