/*
 * Wraps one session id string as message type 3375. Reading takes it from field 2, writing puts
 * the type id in field 1 and the id in field 2, and toString goes through appendTo with default
 * print options.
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
 * The body of a profile payment request: the current session id.
 */
public class ProfileBody implements ProtocolMessage {
    /**
     * Null means no session id, and writeTo then sends only the type id.
     */
    public String value;

    @Override
    public int getId() {
        return 3375;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ProfileBody{");
        // With short options the value is hidden, and the text is just "ProfileBody{..}".
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("value=").append(String.valueOf(value));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // A later field 2 overwrites an earlier one.
                value = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ProfileBody.class)) {
            throw new RuntimeException(ProfileBody.class + " does not extends " + selfClass);
        }
        // Field 1 always carries 3375, matching getId, ahead of the optional field 2.
        out.writeInt32(1, 3375);
        if (value != null) out.writeString(2, value);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
