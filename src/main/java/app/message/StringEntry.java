/*
 * Pairs two required strings, key in field 2 and value in field 3, as a message with type id 764.
 * mergeField reads them. writeTo sends the type id and then key and value, throwing
 * RequiredFieldException at the first one that is null. appendTo prints both through redactString.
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

public final class StringEntry implements ProtocolMessage {
    /**
     * Sets both required fields at once, so isInitialized is true exactly when both arguments are
     * non-null.
     */
    public StringEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public StringEntry() {}

    @Override
    public boolean isInitialized() {
        // An empty string counts as present; only null fails the check.
        return key != null && value != null;
    }

    @Override
    public int getId() {
        return 764;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("StringEntry{");
        if (options.isSummary()) {
            writer.write("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, writer, options);
        appender.appendStringField(2, "key*", RedactedContent.redactString(1, key));
        appender.appendStringField(3, "value*", RedactedContent.redactString(1, value));
        writer.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) throws IOException {
        switch (fieldNum) {
            case 2:
                // A repeated field number overwrites the earlier string, so the last occurrence
                // wins.
                key = reader.readString();
                return true;
            case 3:
                value = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        if (baseClass != null && !baseClass.equals(StringEntry.class)) {
            throw new RuntimeException(StringEntry.class + " does not extends " + baseClass);
        }
        adapter.writeEnum(1, 764);
        if (baseClass != null && baseClass.equals(StringEntry.class)) baseClass = null;
        if (baseClass != null) return;
        // key is checked and written before value is checked, so a null value throws after the
        // type id and key have reached the adapter.
        if (key == null) throw new RequiredFieldException("StringEntry", "key");
        adapter.writeString(2, key);
        if (value == null) throw new RequiredFieldException("StringEntry", "value");
        adapter.writeString(3, value);
    }

    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    public String key;
    public String value;
}
