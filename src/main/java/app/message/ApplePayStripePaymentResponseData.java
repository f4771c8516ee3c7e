/*
 * Payment response message with id 1654 that extends PaymentOrderResponseData with one optional
 * string, clientSecret, under tag 2. writeTo writes the id and calls writeContents, which runs the
 * base part first and then clientSecret when selfClass is null or this class. mergeField reads tag
 * 2 into clientSecret. appendTo prints the base part followed by clientSecret after passing it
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

public final class ApplePayStripePaymentResponseData extends PaymentOrderResponseData {
    /**
     * Optional: a null value is left off the wire, and reading tag 2 more than once keeps the last
     * string.
     */
    public String clientSecret;

    @Override
    public final void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Turning this class into null is what lets the own-field block run; a selfClass of
        // PaymentOrderResponseData stays set and skips clientSecret.
        if (selfClass != null && selfClass.equals(ApplePayStripePaymentResponseData.class)) {
            selfClass = null;
        }
        // The base writeTo writes nothing, so clientSecret is the only field that can follow
        // the id.
        super.writeContents(out, protect, selfClass);
        if (selfClass == null) {
            String str = clientSecret;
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
        return 1654;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApplePayStripePaymentResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        final LocationCallbackRemover opt = TensorUtils.newRequest(sb, ", ", sb, options);
        opt.appendStringField(2, "clientSecret", RedactedContent.redactString(3, clientSecret));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        // Only tag 2 is handled; every other tag returns false and
        // PaymentOrderResponseData.mergeField is not called.
        if (tag != 2) {
            return false;
        }
        clientSecret = r.readString();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ApplePayStripePaymentResponseData.class)) {
            // With selfClass set to PaymentOrderResponseData, the base writes id 1474 and then
            // calls this writeTo, which leaves out clientSecret because selfClass is not this
            // class. For any other class the base throws.
            super.writeTo(out, protect, selfClass);
            return;
        }
        // The id goes out under tag 1 ahead of every field.
        out.writeEnum(1, 1654);
        writeContents(out, protect, selfClass);
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
