package bytes;

/**
 * An immutable block of bytes, such as one binary socket frame.
 */
public final class ByteBlock {
    private final byte[] data;

    public ByteBlock(byte[] data) {
        this.data = data.clone();
    }

    // A copy of the bytes.
    public byte[] toBytes() {
        return data.clone();
    }
}
