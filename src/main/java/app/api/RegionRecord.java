/*
 * Reads and writes a string code and a nested Money fee through the shared message pattern. Both
 * fields are optional, so isInitialized is always true. writeTo writes the type id in field 1 and
 * then leaves out whichever field is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A region entry of a payment service list: its code and the fee charged there (none or zero is free).
 * Its type id, 3139, is this build's own.
 */
public final class RegionRecord implements ProtocolMessage {
    public String code;
    public Money fee;

    @Override
    public int getId() {
        return 3139;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("RegionRecord{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("code=" + code + ", fee=" + fee + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                code = reader.readString();
                return true;
            case 3:
                // The fee is read through the registry as a nested message and cast to Money; any
                // other message type in field 3 would fail the cast.
                fee = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(RegionRecord.class)) {
            throw new RuntimeException(RegionRecord.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3139);
        // A null code is left out, so it reads back as null rather than as an empty string.
        if (code != null) {
            out.writeString(2, code);
        }
        if (fee != null) {
            // With protect set, the Money class is passed along for the nested write; otherwise
            // null is passed.
            out.writeGroup(3, protect, protect ? Money.class : null, fee);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
