/*
 * Pairs a nested id with a string code as a protocol message in which both fields are required.
 * isInitialized checks both, appendTo stars both labels, and writeTo throws RequiredFieldException
 * for the first one that is missing. mergeField reads fields 2 and 3, and toString reuses the
 * redacted dump from appendTo.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class WalletCouponTopUpRequest implements ProtocolMessage {
    public Address2 walletId;
    /**
     * Required string in field 3, printed only through redactString. An empty string is non-null,
     * so it passes isInitialized and is written.
     */
    public String code;

    @Override
    public final boolean isInitialized() {
        return this.walletId != null && this.code != null;
    }

    @Override
    public final int getId() {
        // Message id written into field 1 at the start of writeTo.
        return 992;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("WalletCouponTopUpRequest{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        // The id is hashed and the code goes through redactString, so the builder never receives
        // either value directly.
        remover.appendField(2, "walletId*", RedactedContent.hashValue(this.walletId, 1));
        remover.appendStringField(3, "code*", RedactedContent.redactString(1, this.code));
        builder.append("}");
    }

    /**
     * Fields 2 and 3 overwrite on each occurrence; any other number returns false without reading.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            this.walletId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber != 3) {
            return false;
        }
        this.code = messageReader.readString();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(WalletCouponTopUpRequest.class)) {
            delegatingAdapter.writeEnum(1, 992);
            if (cls != null && cls.equals(WalletCouponTopUpRequest.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            // Checks run in field order, so a missing code throws after the id field and walletId
            // have already been written.
            if (this.walletId == null) {
                throw new RequiredFieldException("WalletCouponTopUpRequest", "walletId");
            }
            delegatingAdapter.writeGroup(2, withType, withType ? Address2.class : null, this.walletId);
            if (this.code == null) {
                throw new RequiredFieldException("WalletCouponTopUpRequest", "code");
            }
            delegatingAdapter.writeString(3, this.code);
            return;
        }
        // Reached only when cls is neither null nor WalletCouponTopUpRequest.
        throw new RuntimeException(Strings.concat(String.valueOf(WalletCouponTopUpRequest.class), " does not extends ", String.valueOf(cls)));
    }

    /**
     * Reuses appendTo with PrintOptions.DEFAULT, so the string shows the code only in its redacted
     * form.
     */
    @Override // java.lang.Object
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
