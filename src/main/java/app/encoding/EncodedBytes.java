package app.encoding;

import java.util.Base64;

/**
 * Bytes held as URL-safe Base64 text (no padding); decode gives the bytes back.
 */
public final class EncodedBytes {
    public final String value;

    private EncodedBytes(String value) {
        this.value = value;
    }

    public static EncodedBytes encode(byte[] bytes) {
        return new EncodedBytes(Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
    }

    public byte[] decode() {
        return Base64.getUrlDecoder().decode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
