package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

// Type id 3408 and field tag 2 (declaration order; field 1 is the type id) are this build's choice.
/**
 * One error of a card payment, by its code (a stale encryption key makes the app retry). Nested
 * in Payment (field 15); the code is optional.
 */
public final class PaymentError implements ProtocolMessage {
    public ErrorCode errorCode;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 3408;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentError{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        LocationCallbackRemover printer = new LocationCallbackRemover(3, sb, options);
        printer.appendObjectField("errorCode", 2, RedactedContent.redactObject(1, errorCode));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // A code that matches no constant leaves errorCode null.
        int value = reader.readInt32();
        errorCode = null;
        for (ErrorCode item : ErrorCode.values()) {
            if (item.code == value) {
                errorCode = item;
            }
        }
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PaymentError.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(PaymentError.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 3408);
        if (errorCode != null) {
            out.writeInt32(2, errorCode.code);
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
