package l7;

import java.nio.ByteBuffer;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Small static helpers: byte-buffer XOR for the stream cipher, and primitive serial descriptors. */
public final class t_2 {
    private t_2() {
    }

    /** Writes len bytes of x XOR y to output, advancing all three buffers. */
    public static void H(ByteBuffer output, ByteBuffer x, ByteBuffer y, int len) {
        if (len < 0 || x.remaining() < len || y.remaining() < len || output.remaining() < len) {
            throw new IllegalArgumentException("The buffers are too short to xor " + len + " bytes");
        }
        for (int i = 0; i < len; i++) {
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    /** The descriptor of a primitive type with the given serial name and kind. */
    public static SerialDescriptor b(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
