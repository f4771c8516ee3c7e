/*
 * Payment request message with id 1653 that adds one optional string, paymentMethodId, under tag 2
 * on top of PaymentRequestBase. writeTo writes the id, then writeContents lets the base write
 * first and appends paymentMethodId only when selfClass is null or this class. mergeField reads
 * tag 2 back into the same field. appendTo prints the base part, then the field after passing it
 * through RedactedContent.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class ApplePayStripePaymentRequestData extends PaymentRequestBase {
    /**
     * Optional: a null value is left off the wire, and a repeated tag 2 on read keeps the last
     * string.
     */
    public String paymentMethodId;

    @Override
    public final void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && selfClass.equals(ApplePayStripePaymentRequestData.class)) {
            selfClass = null;
        }
        super.writeContents(out, protect, selfClass);
        // selfClass is null here either because no class was given or because it named this class;
        // any other class gets only the base fields.
        if (selfClass == null) {
            String str = paymentMethodId;
            if (str != null) {
                out.writeString(2, str);
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 1653;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApplePayStripePaymentRequestData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        final LocationCallbackRemover opt = TensorUtils.newRequest(sb, ", ", sb, options);
        opt.appendStringField(2, "paymentMethodId", RedactedContent.redactString(1, paymentMethodId));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        // Only tag 2 is handled; every other tag returns false without asking the base mergeField.
        if (tag != 2) {
            return false;
        }
        paymentMethodId = r.readString();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Any other selfClass goes to PaymentRequestBase.writeTo, which decides what is written,
        // and the id 1653 is skipped.
        if (selfClass != null && !selfClass.equals(ApplePayStripePaymentRequestData.class)) {
            super.writeTo(out, protect, selfClass);
            return;
        }
        out.writeEnum(1, 1653);
        writeContents(out, protect, selfClass);
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
