package app.format;

import app.log.RedactedContent;
import app.text.TextBuilder;
import fields.FieldAppender;

/** Helpers for the messages' debug text. */
public final class TextUtils {

    private TextUtils() {
    }

    /** Writes a nested message (an identity or other message) through its own debug text; the field's options are not needed for that. */
    public static void forIdentity(Object message, Object fieldOptions, TextBuilder output) {
        output.append(String.valueOf(message));
    }

    /** Writes an int field, redacted at the given level, as a plain value field. */
    public static void appendInt(Object value, int redactLevel, FieldAppender appender, int tag, String name) {
        appender.appendObjectField(name, tag, RedactedContent.redactObject(redactLevel, value));
    }

    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
