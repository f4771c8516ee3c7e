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

// Type id 3406 and field tags 2 to 5 (declaration order; field 1 is the type id) are this build's choice.
/**
 * One error the server reports for a payment account operation: its category (card or
 * settings), its code, the message to show, and the reason an attempt was refused. Nested in
 * ApiPaymentAccount (field 7); all fields optional.
 */
public final class PaymentAccountError implements ProtocolMessage {
    public ErrorCategory category;
    public ErrorCode code;
    public String message;
    public AttemptError reason;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 3406;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentAccountError{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        LocationCallbackRemover printer = new LocationCallbackRemover(3, sb, options);
        printer.appendObjectField("category", 2, RedactedContent.redactObject(1, category));
        printer.appendObjectField("code", 3, RedactedContent.redactObject(1, code));
        printer.appendStringField(4, "message", RedactedContent.redactString(1, message));
        printer.appendObjectField("reason", 5, RedactedContent.redactObject(1, reason));
        sb.append("}");
    }

    /** Enum codes that match no constant leave the field null. */
    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                int value = reader.readInt32();
                ErrorCategory[] all = ErrorCategory.values();
                category = value >= 1 && value <= all.length ? all[value - 1] : null;
                return true;
            }
            case 3: {
                int value = reader.readInt32();
                code = null;
                for (ErrorCode item : ErrorCode.values()) {
                    if (item.code == value) {
                        code = item;
                    }
                }
                return true;
            }
            case 4:
                message = reader.readString();
                return true;
            case 5: {
                int value = reader.readInt32();
                AttemptError[] all = AttemptError.values();
                reason = value >= 1 && value <= all.length ? all[value - 1] : null;
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PaymentAccountError.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(PaymentAccountError.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 3406);
        // Enums without a wire code go out as their position from 1.
        if (category != null) {
            out.writeInt32(2, category.ordinal() + 1);
        }
        if (code != null) {
            out.writeInt32(3, code.code);
        }
        if (message != null) {
            out.writeString(4, message);
        }
        if (reason != null) {
            out.writeInt32(5, reason.ordinal() + 1);
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
