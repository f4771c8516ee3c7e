/*
 * Adds one optional nested message, tokenData in field 2, to the PaymentRequestBase fields, under
 * type id 1479. writeTo sends the type id and then calls writeContents, which lets the superclass
 * write its fields before adding field 2. Any other base class is handed to the superclass writeTo
 * instead. appendTo prints the superclass part first and then tokenData, following the per-field
 * state that PrintOptions gives for field 2.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.FieldView;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ApplePayPaymentRequestData extends PaymentRequestBase {

    @Override
    public void writeContents(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        // Resetting baseClass to null when it names this class lets the superclass write all its
        // fields and this method go on to field 2; any other non-null class stops after the
        // superclass part.
        if (baseClass != null && baseClass.equals(ApplePayPaymentRequestData.class)) baseClass = null;
        super.writeContents(adapter, inline, baseClass);
        if (baseClass != null) return;
        if (tokenData != null) {
            adapter.writeGroup(2, inline, inline ? ApplePayTokenData.class : null, tokenData);
        }
    }

    @Override
    public boolean isInitialized() {
        // Always true, since tokenData is optional and nothing in this class is required.
        return true;
    }

    @Override
    public int getId() {
        return 1479;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("ApplePayPaymentRequestData{");
        if (options.isSummary()) {
            writer.write("..}");
        } else {
            super.appendTo(writer, options);
            writer.write(", ");
            ProtocolMessage entry = RedactedContent.redactEntry(tokenData);
            FieldView state = options.fieldState(2);
            // The field is printed unless its state marks it absent; a null value is printed, as
            // null, only when the state marks it required, and an elided value prints as {..}.
            if (!state.isAbsent() && (entry != null || state.isRequired())) {
                writer.builder.append("applePayTokenData");
                writer.write("=");
                if (entry == null) {
                    writer.write("null");
                } else if (state.isElided()) {
                    writer.write("{..}");
                } else {
                    TensorUtils.dispatch(entry, state, writer);
                }
            }
            writer.write("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) {
        // Only field 2 is read here; every other number, including any that belongs to the
        // superclass, returns false.
        switch (fieldNum) {
            case 2:
                tokenData = (ApplePayTokenData) reader.readMessage(view);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        // A null base class or this class writes id 1479 and the full contents; any other base
        // class goes to the superclass writeTo.
        if (baseClass == null || baseClass.equals(ApplePayPaymentRequestData.class)) {
            adapter.writeEnum(1, 1479);
            writeContents(adapter, inline, baseClass);
        } else {
            super.writeTo(adapter, inline, baseClass);
        }
    }

    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    public ApplePayTokenData tokenData;
}
