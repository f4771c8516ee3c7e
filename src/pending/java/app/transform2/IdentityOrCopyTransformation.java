/*
 * Transforms a c0_2 either by returning it unchanged or by copying its underlying ByteBuffer into
 * a byte array wrapped in an a0_2; IDENTITY is the shared mode 0 instance.
 */
package app.transform2;

import b8.h_2;

import d8.c0_2;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch6.a0_2;

public final class IdentityOrCopyTransformation implements BufferTransformation {
    public static final IdentityOrCopyTransformation IDENTITY;

    /**
     * 0 returns the source unchanged; any other value takes the copy path.
     */
    public final int mode;

    static {
        IDENTITY = new IdentityOrCopyTransformation(0);
    }

    public IdentityOrCopyTransformation(int i) {
        this.mode = i;
    }

    @Override
    public final c0_2 transform(c0_2 source, h_2 params) {
        switch (this.mode) {
            case 0:
                return source;
            default:
                // A read-only duplicate is read so that the source buffer's position and limit
                // stay untouched.
                ByteBuffer asReadOnlyBuffer = ((o8.h_2) ((o8.c_2) source.get()).a.b).a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = x8.b_2.a;
                byte[] bytes;
                d10.a_2 arrayView;
                if (asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray()) {
                    arrayView = null;
                } else {
                    arrayView = new d10.a_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
                }
                // The backing array is reused only when it covers the whole buffer.
                if (arrayView != null && arrayView.a == 0 && arrayView.b == arrayView.c.length) {
                    bytes = asReadOnlyBuffer.array();
                } else {
                    asReadOnlyBuffer = asReadOnlyBuffer.asReadOnlyBuffer();
                    bytes = new byte[asReadOnlyBuffer.limit()];
                    // Reading from position 0 copies every byte up to the limit: a buffer with
                    // limit 128 yields a 128-byte array, whatever its earlier position.
                    asReadOnlyBuffer.position(0);
                    asReadOnlyBuffer.get(bytes);
                }
                return new a0_2(bytes);
        }
    }
}
