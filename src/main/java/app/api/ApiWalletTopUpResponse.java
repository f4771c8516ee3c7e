/*
 * A wallet top-up response that wraps one required PaymentOrder as field 2, under type id 1472.
 * mergeField reads that nested order, and writeTo throws RequiredFieldException when the order is
 * missing. appendTo prints the order through the per-field view from PrintOptions instead of
 * through a LocationCallbackRemover.
 */
package app.api;

import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.FieldView;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import app.util.Strings;

import java.io.IOException;

public final class ApiWalletTopUpResponse implements ProtocolMessage {

    public PaymentOrder paymentOrder;

    @Override
    public boolean isInitialized() {
        return paymentOrder != null;
    }

    @Override
    public int getId() {
        return 1472;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("ApiWalletTopUpResponse{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        // The redacted entry, not the raw field, decides both whether the field is printed and
        // what is shown.
        ProtocolMessage entry = RedactedContent.redactEntry(paymentOrder);
        FieldView fieldOption = options.fieldOption(2);
        // The field is printed unless its view says to skip it, and a null entry is printed only
        // when the view includes nulls. For example, with paymentOrder null and nulls included the
        // text is ApiWalletTopUpResponse{paymentOrder*=null}; with nulls excluded it is
        // ApiWalletTopUpResponse{}.
        if (!fieldOption.isSkipped() && (entry != null || fieldOption.includeNulls())) {
            out.builder.append("paymentOrder*");
            out.write("=");
            if (entry == null) {
                out.write("null");
            } else if (fieldOption.isCollapsed()) {
                out.write("{..}");
            } else {
                TensorUtils.appendMessage(entry, fieldOption, out);
            }
        }
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber) {
        if (fieldNumber == 2) {
            // Whatever readMessage returns is cast to PaymentOrder, so a nested message of another
            // type fails here with ClassCastException.
            paymentOrder = (PaymentOrder)reader.readMessage(sink);
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        if (parentClass != null && !parentClass.equals(ApiWalletTopUpResponse.class)) {
            throw new RuntimeException(Strings.concat(
                    String.valueOf(ApiWalletTopUpResponse.class), " does not extends ",
                    String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 1472);
        final boolean fromChild =
                (parentClass != null && parentClass.equals(ApiWalletTopUpResponse.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        if (writingClass == null) {
            if (paymentOrder == null) {
                throw new RequiredFieldException("ApiWalletTopUpResponse", "paymentOrder");
            }
            // The declared class is PaymentOrder even when paymentOrder holds a subclass instance;
            // it is passed only when tags are written.
            outputStream.writeGroup(2, shouldWriteTag, shouldWriteTag
                    ? PaymentOrder.class : null, paymentOrder);
        }
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
