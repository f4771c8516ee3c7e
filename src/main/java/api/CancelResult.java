package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Whether an order cancel went through: the server's answer to a TripRequest (3148) that cancels an order
 * (field 2, cancelled). The cancel screen reads it as a step's result (TopUpResult): a cancel that went
 * through is completed. Its type id, 3473, is this build's own.
 */
public class CancelResult extends app.api.TopUpResult implements ProtocolMessage {
    public boolean cancelled;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3473;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("CancelResult{cancelled=" + cancelled + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, int protoId) {
        if (protoId != 2) {
            return false;
        }
        cancelled = reader.readBool();
        completed = cancelled;
        success = cancelled;
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(CancelResult.class)) {
            throw new RuntimeException(CancelResult.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 3473);
        out.writeBool(2, cancelled);
    }

    @Override
    public String toString() {
        TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
