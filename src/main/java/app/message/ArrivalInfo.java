/*
 * Carries one optional arrival time as a protocol message with type id 3393. mergeField fills time
 * from field 2 as it is read. writeTo emits the id in field 1, then time in field 2 only when it
 * is set. appendTo builds the text that toString returns.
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
 * When a vehicle arrives at a stop: the arrival time in epoch milliseconds.
 */
public class ArrivalInfo implements ProtocolMessage {
    /**
     * Null means not received or not set; writeTo then omits field 2 and appendTo prints "null".
     */
    public Long time;

    @Override
    public int getId() {
        return 3393;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ArrivalInfo{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("time=").append(String.valueOf(time));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // A repeated field 2 overwrites time, so only the last value read is kept.
                time = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ArrivalInfo.class)) {
            throw new RuntimeException(ArrivalInfo.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3393);
        // Writing nothing for a null time keeps absent and unset the same on the wire.
        if (time != null) out.writeInt64(2, time);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
