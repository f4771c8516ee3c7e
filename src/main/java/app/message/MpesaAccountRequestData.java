/*
 * Account request message with id 1608 that adds four optional strings, firstName, lastName, email
 * and phoneNumber, under tags 2 to 5 on top of RequestBase. writeTo writes the id, then
 * writeContents lets RequestBase write first and adds each non-null field in tag order when
 * selfClass is null or this class. appendTo prints the base part and then the four fields through
 * RedactedContent. isInitialized is always true because none of the four is required.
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

public final class MpesaAccountRequestData extends RequestBase {
    /**
     * All four fields are optional and independent: a null one is skipped, and later ones are
     * still written.
     */
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;

    @Override
    public final void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && selfClass.equals(MpesaAccountRequestData.class)) {
            selfClass = null;
        }
        // The base part is written before these fields, whatever selfClass holds.
        super.writeContents(out, protect, selfClass);
        // A selfClass still set here names another class, so only RequestBase's part goes out.
        if (selfClass == null) {
            String str = firstName;
            if (str != null) {
                out.writeString(2, str);
            }
            String str2 = lastName;
            if (str2 != null) {
                out.writeString(3, str2);
            }
            String str3 = email;
            if (str3 != null) {
                out.writeString(4, str3);
            }
            String str4 = phoneNumber;
            if (str4 != null) {
                out.writeString(5, str4);
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 1608;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MpesaAccountRequestData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        final LocationCallbackRemover opt = TensorUtils.newRequest(sb, ", ", sb, options);
        opt.appendStringField(2, "firstName", RedactedContent.redactString(2, firstName));
        opt.appendStringField(3, "lastName", RedactedContent.redactString(2, lastName));
        opt.appendStringField(4, "email", RedactedContent.redactString(2, email));
        opt.appendStringField(5, "phoneNumber", RedactedContent.redactString(2, phoneNumber));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        // Tags 2 to 5 map to the same fields as writeTo. A repeated tag keeps the last value,
        // and unknown tags return false.
        if (tag == 2) {
            firstName = r.readString();
            return true;
        } else if (tag == 3) {
            lastName = r.readString();
            return true;
        } else if (tag == 4) {
            email = r.readString();
            return true;
        } else if (tag != 5) {
            return false;
        } else {
            phoneNumber = r.readString();
            return true;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Any other selfClass is handed to RequestBase.writeTo, and the id 1608 is not written
        // here.
        if (selfClass != null && !selfClass.equals(MpesaAccountRequestData.class)) {
            super.writeTo(out, protect, selfClass);
            return;
        }
        // The id goes under tag 1, before RequestBase's part and the four fields.
        out.writeEnum(1, 1608);
        writeContents(out, protect, selfClass);
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
