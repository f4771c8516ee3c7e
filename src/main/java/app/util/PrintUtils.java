package app.util;

import app.format.FieldView;
import app.log.RedactedContent;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import fields.FieldAppender;

/** Helpers for a message's debug text (appendTo): scalar fields and nested messages. */
public final class PrintUtils {

    private PrintUtils() {
    }

    /** An int field, redacted at the given level (as RedactedContent.redactObject), written as a plain value. */
    public static void appendIntField(int value, int redactLevel, FieldAppender printer, int tag, String name) {
        printer.appendValue(name, tag, RedactedContent.redactObject(redactLevel, Integer.valueOf(value)));
    }

    /** A boolean field, redacted at the given level, written as a plain value. */
    public static void appendBoolField(boolean value, int redactLevel, FieldAppender printer, int tag, String name) {
        printer.appendValue(name, tag, RedactedContent.redactObject(redactLevel, Boolean.valueOf(value)));
    }

    /** Writes a nested message's own fields with the options its field view gives. */
    public static void dispatch(ProtocolMessage message, FieldView view, TextBuilder sb) {
        message.appendTo(sb, view.nested(0));
    }
}
