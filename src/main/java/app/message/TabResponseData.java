/*
 * Carries one string, value, as field 2 of message type 3389. mergeField reads it, and writeTo
 * emits the id in field 1 followed by value when it is not null. appendTo shows it as
 * TabResponseData{value=...}. An unset value stays null, prints as value=null and is left out on
 * write.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A payment step's reply for a tab: the data it shows.
 */
public class TabResponseData implements ProtocolMessage {
    public String value;

    @Override
    public int getId() {
        return 3389;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TabResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("value=").append(String.valueOf(value));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // A second field 2 replaces the first. Field 1, where writeTo puts the id, and all other
        // numbers return false.
        switch (fieldNumber) {
            case 2:
                value = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TabResponseData.class)) {
            throw new RuntimeException(TabResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3389);
        // An empty string is still written; only null is skipped.
        if (value != null) out.writeString(2, value);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
