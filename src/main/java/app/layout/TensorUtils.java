package app.layout;

import java.util.List;

import app.format.FieldView;
import app.format.PrintOptions;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.log.RedactedContent;
import app.text.TextBuilder;
import fields.FieldAppender;

/**
 * Helpers of the messages' debug text (appendTo): the field writers, one field written through
 * them with its redaction level, and a nested message written with its field's options.
 */
public final class TensorUtils {

    private TensorUtils() {
    }

    /** Writes the separator into target and gives a field writer (kind 3) over source. */
    public static LocationCallbackRemover newRequest(TextBuilder target, String separator, TextBuilder source, PrintOptions options) {
        target.write(separator);
        return new LocationCallbackRemover(3, source, options);
    }

    public static LocationCallbackRemover appendSeparator(TextBuilder target, String separator, TextBuilder source, PrintOptions options) {
        return newRequest(target, separator, source, options);
    }

    /** Writes the separator into target and gives a FieldAppender (kind 3) over source. */
    public static FieldAppender newPrinter(TextBuilder target, String separator, TextBuilder source, Object options) {
        target.write(separator);
        return new FieldAppender(3, source, options);
    }

    public static FieldAppender startFields(TextBuilder target, String separator, TextBuilder source, Object options) {
        return newPrinter(target, separator, source, options);
    }

    /** Writes a nested message with the options its field gives for the message's own fields. */
    public static void dispatch(ProtocolMessage message, FieldView view, TextBuilder target) {
        message.appendTo(target, view.nested(0));
    }

    public static void appendMessage(ProtocolMessage message, FieldView view, TextBuilder target) {
        dispatch(message, view, target);
    }

    /** Appends the name and the "=" and tells whether the value is to be collapsed to {..}. */
    public static boolean appendAndCheck(StringBuilder buffer, String name, TextBuilder target, String equals, FieldView view) {
        buffer.append(name);
        target.write(equals);
        return view.isAbbreviated();
    }

    /** One value field written with its redaction level (RedactedContent's opcode). */
    public static void putRange(Object value, int redaction, LocationCallbackRemover writer, int tag, String name) {
        writer.appendObjectField(name, tag, RedactedContent.redactObject(redaction, value));
    }

    public static void putRangeFlipped(Object value, int redaction, LocationCallbackRemover writer, int tag, String name) {
        putRange(value, redaction, writer, tag, name);
    }

    public static void appendInt(Object value, int redaction, LocationCallbackRemover writer, int tag, String name) {
        putRange(value, redaction, writer, tag, name);
    }

    public static void appendBoolean(Object value, int redaction, LocationCallbackRemover writer, int tag, String name) {
        putRange(value, redaction, writer, tag, name);
    }

    public static void appendIntField(Object value, int redaction, FieldAppender writer, int tag, String name) {
        writer.appendObjectField(name, tag, RedactedContent.redactObject(redaction, value));
    }

    public static void appendBooleanField(Object value, int redaction, FieldAppender writer, int tag, String name) {
        appendIntField(value, redaction, writer, tag, name);
    }

    public static void appendFlag(Object value, int redaction, FieldAppender writer, int tag, String name) {
        appendIntField(value, redaction, writer, tag, name);
    }

    /** Appends value and suffix and gives the whole text. */
    public static String appendSuffix(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolAndString(StringBuilder builder, Object value, String suffix) {
        return appendSuffix(builder, value, suffix);
    }

    /** The element offset places from the end (1 is the last). */
    public static Object fromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }
}
