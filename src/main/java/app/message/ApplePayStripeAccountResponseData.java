/*
 * Message with id 1656 that adds no fields to ResponseBase. It writes the id under tag 1 and
 * leaves the body to ResponseBase.writeContents, reads no tags of its own, and prints only the
 * base part in its text form. writeTo and writeContents share one selfClass rule: a selfClass
 * equal to this class is cleared to null, and any other non-null selfClass goes to
 * ResponseBase.writeTo.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.ui.BaseViewPresenter;
import app.text.TextBuilder;

public final class ApplePayStripeAccountResponseData extends ResponseBase {
    @Override
    public final void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Clearing selfClass here means a request that names this exact class reaches the base
        // with the same value as a plain write with no selfClass.
        if (selfClass != null && selfClass.equals(ApplePayStripeAccountResponseData.class)) {
            selfClass = null;
        }
        super.writeContents(out, protect, selfClass);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 1656;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApplePayStripeAccountResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        sb.append(", ");
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) {
        // No tag is consumed here, so every tag reports as not handled and the base mergeField is
        // not consulted.
        return false;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A different selfClass sends the whole write to ResponseBase.writeTo, so the id 1656 is
        // not written here.
        if (selfClass != null && !selfClass.equals(ApplePayStripeAccountResponseData.class)) {
            super.writeTo(out, protect, selfClass);
            return;
        }
        out.writeEnum(1, 1656);
        writeContents(out, protect, selfClass);
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
