/*
 * Message with id 1487 holding six required strings under tags 1 to 6. isInitialized, appendTo
 * (which marks each name with *), mergeField and writeTo all use the same tag numbers. writeTo
 * accepts only a null selfClass or this class, writes the id, then writes the fields in tag order
 * and throws RequiredFieldException at the first one that is null. mergeField stores any of the
 * six tags and returns false for the rest.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.util.Strings;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class ApplePayTokenData implements ProtocolMessage {
    public String data;
    public String ephemeralPublicKey;
    public String publicKeyHash;
    public String signature;
    public String transactionId;
    public String version;

    @Override
    public final boolean isInitialized() {
        // True only when all six fields are set, which is the same condition under which writeTo
        // completes without throwing.
        return (this.version == null || this.data == null || this.signature == null || this.ephemeralPublicKey == null || this.publicKeyHash == null || this.transactionId == null) ? false : true;
    }

    @Override
    public final int getId() {
        return 1487;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApplePayTokenData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        final LocationCallbackRemover opt = new LocationCallbackRemover(3, sb, options);
        opt.appendStringField(1, "version*", RedactedContent.redactString(1, this.version));
        opt.appendStringField(2, "data*", RedactedContent.redactString(3, this.data));
        opt.appendStringField(3, "signature*", RedactedContent.redactString(3, this.signature));
        opt.appendStringField(4, "ephemeralPublicKey*", RedactedContent.redactString(1, this.ephemeralPublicKey));
        opt.appendStringField(5, "publicKeyHash*", RedactedContent.redactString(1, this.publicKeyHash));
        opt.appendStringField(6, "transactionId*", RedactedContent.redactString(1, this.transactionId));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        // A tag seen twice overwrites the earlier value; nothing here checks that all six arrive,
        // so after reading, isInitialized reports whether they did.
        switch (tag) {
            case 1:
                this.version = r.readString();
                return true;
            case 2:
                this.data = r.readString();
                return true;
            case 3:
                this.signature = r.readString();
                return true;
            case 4:
                this.ephemeralPublicKey = r.readString();
                return true;
            case 5:
                this.publicKeyHash = r.readString();
                return true;
            case 6:
                this.transactionId = r.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // This class has no base message, so any other selfClass is rejected with a
        // RuntimeException before anything is written.
        if (selfClass != null && !selfClass.equals(ApplePayTokenData.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(ApplePayTokenData.class), " does not extends ", String.valueOf(selfClass)));
        }
        // The id goes out before the required checks run, so a missing field throws after tag 1
        // has already been written.
        out.writeEnum(1, 1487);
        if (selfClass != null && selfClass.equals(ApplePayTokenData.class)) {
            selfClass = null;
        }
        // After the class check, selfClass can only be null at this point, so this block always
        // runs.
        if (selfClass == null) {
            // Each field is written only if every earlier one was set. For example, with version
            // and data set but signature null, the id and tags 1 and 2 are written and then
            // RequiredFieldException names signature.
            String str = this.version;
            if (str != null) {
                out.writeString(1, str);
                String str2 = this.data;
                if (str2 != null) {
                    out.writeString(2, str2);
                    String str3 = this.signature;
                    if (str3 != null) {
                        out.writeString(3, str3);
                        String str4 = this.ephemeralPublicKey;
                        if (str4 != null) {
                            out.writeString(4, str4);
                            String str5 = this.publicKeyHash;
                            if (str5 != null) {
                                out.writeString(5, str5);
                                String str6 = this.transactionId;
                                if (str6 != null) {
                                    out.writeString(6, str6);
                                    return;
                                }
                                throw new RequiredFieldException("ApplePayTokenData", "transactionId");
                            }
                            throw new RequiredFieldException("ApplePayTokenData", "publicKeyHash");
                        }
                        throw new RequiredFieldException("ApplePayTokenData", "ephemeralPublicKey");
                    }
                    throw new RequiredFieldException("ApplePayTokenData", "signature");
                }
                throw new RequiredFieldException("ApplePayTokenData", "data");
            }
            throw new RequiredFieldException("ApplePayTokenData", "version");
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
