package format;

import app.log.RedactedContent;
import fields.FieldAppender;

/** Field printing helpers shared by the messages' debug text. */
public final class FieldFormat {
    private FieldFormat() {
    }

    /** Appends an optional boolean field, redacted by the given mode like any other value. */
    public static void appendBoolean(Boolean value, int redactMode, FieldAppender appender, int tag, String name) {
        appender.appendObjectField(name, tag, RedactedContent.redactObject(redactMode, value));
    }
}
