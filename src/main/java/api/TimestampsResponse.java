package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The answer to TimestampsRequest: the epoch milliseconds (none, one, or two around a clock change)
 * that the asked local date-time stands for in the asked zone. value holds them as a list of Long,
 * null when the server sent none. Its type id, 3404, is this build's own, registered in SessionRegistry.
 */
public final class TimestampsResponse extends FieldResponse implements ProtocolMessage {
    public ArrayList<Long> timestamps;

    @Override
    public int getId() {
        return 3404;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TimestampsResponse{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("timestamps=" + timestamps + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                if (timestamps == null) {
                    timestamps = new ArrayList<>();
                    value = timestamps;
                }
                timestamps.add(reader.readInt64());
                return true;
            default:
                return false;
        }
    }

    /** Sets the timestamps that value carries. */
    public void setTimestamps(ArrayList<Long> timestamps) {
        this.timestamps = timestamps;
        this.value = timestamps;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TimestampsResponse.class)) {
            throw new RuntimeException(TimestampsResponse.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3404);
        if (timestamps != null) {
            for (Long timestamp : timestamps) {
                out.writeInt64(2, timestamp);
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
