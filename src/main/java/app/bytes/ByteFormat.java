package app.bytes;

/** Fixed-width byte encodings used by the key-derivation code. */
public final class ByteFormat {
    private ByteFormat() {
    }

    /** The value as 4 bytes, most significant first. */
    public static byte[] intToBytes(int value) {
        return new byte[] {
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }
}
