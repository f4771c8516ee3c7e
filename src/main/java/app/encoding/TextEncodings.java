package app.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character set texts are turned into bytes with.
 */
public final class TextEncodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}
