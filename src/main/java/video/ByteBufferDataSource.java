/*
 * Serves random-access reads from an in-memory buffer: each readAt copies from a fresh duplicate
 * at an absolute index, so reads never move a shared position.
 */
package video;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a byte buffer held in memory, for media players and extractors.
 */
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer.duplicate();
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        int limit = buffer.limit();
        if (position >= limit) {
            return -1;
        }
        // Example: with limit 100, position 90 and size 32, this copies 10 bytes.
        int count = (int) Math.min(size, limit - position);
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
