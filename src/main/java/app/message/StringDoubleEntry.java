/*
 * Pairs a required string key in field 2 with a required Double value in field 3, as a message
 * with type id 1147. mergeField reads each value by field number. writeTo sends the type id and
 * then both values, throwing RequiredFieldException for whichever is missing first. appendTo
 * prints both through RedactedContent.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class StringDoubleEntry implements ProtocolMessage {
    public StringDoubleEntry() {}

    @Override
    public boolean isInitialized() {
        // value is a boxed Double, so null marks it as missing while 0.0 or NaN counts as set.
        return key != null && value != null;
    }

    @Override
    public int getId() {
        return 1147;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("StringDoubleEntry{");
        if (options.isSummary()) {
            writer.write("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, writer, options);
        appender.appendStringField(2, "key*", RedactedContent.redactString(1, key));
        // The Double goes through redactObject and appendObjectField instead of the string
        // helpers, and this call takes the label before the field number.
        appender.appendObjectField("value*", 3, RedactedContent.redactObject(1, value));
        writer.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) throws IOException {
        switch (fieldNum) {
            case 2:
                key = reader.readString();
                return true;
            case 3:
                // A repeated field 3 replaces the earlier value.
                value = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        if (baseClass != null && !baseClass.equals(StringDoubleEntry.class)) {
            throw new RuntimeException(StringDoubleEntry.class + " does not extends " + baseClass);
        }
        adapter.writeEnum(1, 1147);
        if (baseClass != null && baseClass.equals(StringDoubleEntry.class)) baseClass = null;
        if (baseClass != null) return;
        if (key == null) throw new RequiredFieldException("StringDoubleEntry", "key");
        adapter.writeString(2, key);
        // Checked after the key is written, so a missing value throws with the type id and key
        // already sent to the adapter.
        if (value == null) throw new RequiredFieldException("StringDoubleEntry", "value");
        adapter.writeDouble(3, value);
    }

    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    public String key;
    public Double value;
}
