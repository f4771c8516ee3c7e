package jose;

import java.nio.charset.StandardCharsets;

/** The plain payload of a decrypted JWE object: its bytes, read as UTF-8 text by toString. */
public final class DecryptedPayload {
    private final byte[] bytes;

    public DecryptedPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }
}
