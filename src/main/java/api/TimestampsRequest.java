package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Asks the server for its timestamps of a local date-time ("date", year-month-dayThours:minutes:seconds.millis
 * with no offset) in a time zone; answered by TimestampsResponse (3404). Its type id, 3403, is this build's own
 * (the sources give none), registered next to its answer's in SessionRegistry.
 */
public class TimestampsRequest implements ProtocolMessage {
    public String date;
    public String timeZone;

    @Override
    public int getId() {
        return 3403;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TimestampsRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("date=" + date + ", timeZone=" + timeZone + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                date = reader.readString();
                return true;
            case 3:
                timeZone = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TimestampsRequest.class)) {
            throw new RuntimeException(TimestampsRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3403);
        if (date != null) {
            out.writeString(2, date);
        }
        if (timeZone != null) {
            out.writeString(3, timeZone);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
