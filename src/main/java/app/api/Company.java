/*
 * Reads, writes and prints the company's nine string fields, numbered 2 to 10 in the order they
 * are declared, from name at 2 to supportEmail at 10. mergeField and writeTo share that numbering,
 * and writeTo leads with type id 214 in field 1. getSosPhone only reads supportPhone, so it gives
 * whatever field 9 held after parsing. toString is appendTo with the default options.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 214, a taxi company as an order shows it: name, phone and e-mail, license, logo URL,
 * code and about text, and the support phone and e-mail. All fields are optional.
 */
public final class Company implements ProtocolMessage {
    public String name;
    public String phone;
    public String email;
    public String license;
    public String logo;
    public String code;
    public String about;
    public String supportPhone;

    /** The number the trip screen's SOS button calls first: the company's support phone. */
    public final String getSosPhone() {
        // Null when field 9 was never read; there is no fallback to phone.
        return supportPhone;
    }
    /**
     * Field 10, the last one, read and written after the support phone.
     */
    public String supportEmail;

    @Override
    public int getId() {
        return 214;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Company{");
        // In short mode only "Company{..}" is written.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // All nine fields are printed, including empty ones, which show as "null".
        sb.append("name=" + name + ", " + "phone=" + phone + ", " + "email=" + email + ", " + "license=" + license + ", " + "logo=" + logo + ", " + "code=" + code + ", " + "about=" + about + ", " + "supportPhone=" + supportPhone + ", " + "supportEmail=" + supportEmail + "}");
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
                license = reader.readString();
                return true;
            case 6:
                logo = reader.readString();
                return true;
            case 7:
                code = reader.readString();
                return true;
            case 8:
                about = reader.readString();
                return true;
            case 9:
                supportPhone = reader.readString();
                return true;
            case 10:
                supportEmail = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass or Company itself passes; the class is final, so any other class
        // throws.
        if (selfClass != null && !selfClass.equals(Company.class)) {
            throw new RuntimeException(Company.class + " does not extends " + selfClass);
        }
        // The type id always goes first.
        out.writeInt32(1, 214);
        // Each field is written only when it is non-null, so reading the message back leaves the
        // missing ones null.
        if (name != null) {
            out.writeString(2, name);
        }
        if (phone != null) {
            out.writeString(3, phone);
        }
        if (email != null) {
            out.writeString(4, email);
        }
        if (license != null) {
            out.writeString(5, license);
        }
        if (logo != null) {
            out.writeString(6, logo);
        }
        if (code != null) {
            out.writeString(7, code);
        }
        if (about != null) {
            out.writeString(8, about);
        }
        // Field 9 is the value that getSosPhone returns.
        if (supportPhone != null) {
            out.writeString(9, supportPhone);
        }
        if (supportEmail != null) {
            out.writeString(10, supportEmail);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        // The default options are not short, so toString shows every field.
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
