package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * One reason the server offers for cancelling an order: its code (field 2, CancelReasonCode's value) and the
 * text the passenger picks it by (field 3). Its type id, 3472, is this build's own.
 */
public final class CancelReasonItem implements ProtocolMessage {
    public int code;
    public String title;

    public CancelReasonItem() {
    }

    public CancelReasonItem(CancelReasonCode code, String title) {
        this.code = code.value;
        this.title = title;
    }

    /** The reason's code, or null for one this app doesn't know. */
    public CancelReasonCode reason() {
        return CancelReasonCode.fromValue(code);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3472;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("CancelReasonItem{code=" + code + ", title=" + title + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, int protoId) {
        switch (protoId) {
            case 2:
                code = reader.readInt32();
                return true;
            case 3:
                title = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(CancelReasonItem.class)) {
            throw new RuntimeException(CancelReasonItem.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 3472);
        out.writeInt32(2, code);
        if (title != null) {
            out.writeString(3, title);
        }
    }

    @Override
    public String toString() {
        TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
