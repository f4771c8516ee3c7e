/*
 * Converts the brand contact between its wire form and its fields. mergeField sets one string per
 * field number, from 2 to 5. writeTo puts the type id in field 1 and then each non-null string
 * under the same numbers, so a written message read back restores the same fields. appendTo builds
 * the text form, which toString uses with the default options.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Field 5 of InitializeResponse: how to reach the brand (taxi company) that runs this
 * app: its name, support phone, e-mail and web site. All fields are optional. Its type id, 3400, is
 * this build's own: the sources give none, and 12 is GeneralOperationResponse's.
 */
public final class BrandContact implements ProtocolMessage {
    public String name;
    public String phone;
    public String email;
    public String website;

    @Override
    public int getId() {
        return 3400;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("BrandContact{");
        // In short mode only "BrandContact{..}" is written and the fields are left out.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // Null fields print as "null", for example "name=null".
        sb.append("name=" + name + ", phone=" + phone + ", email=" + email + ", website=" + website + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // A number seen twice overwrites the earlier value; unknown numbers return false and are
        // left to the caller.
        switch (fieldNumber) {
            case 2:
                name = reader.readString();
                return true;
            case 3:
                phone = reader.readString();
                return true;
            case 4:
                email = reader.readString();
                return true;
            case 5:
                website = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass or BrandContact itself passes; the class is final, so any other class
        // throws.
        if (selfClass != null && !selfClass.equals(BrandContact.class)) {
            throw new RuntimeException(BrandContact.class + " does not extends " + selfClass);
        }
        // The type id always goes first, before any field.
        out.writeInt32(1, 3400);
        // Null fields are skipped, so reading the message back leaves them null.
        if (name != null) {
            out.writeString(2, name);
        }
        if (phone != null) {
            out.writeString(3, phone);
        }
        if (email != null) {
            out.writeString(4, email);
        }
        if (website != null) {
            out.writeString(5, website);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
