package encoding;

import java.util.Base64;

/**
 * How binary data is written as text.
 */
public enum TextEncoding {
    BASE64;

    /** The bytes as standard Base64 text, with padding. */
    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
