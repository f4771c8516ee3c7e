/*
 * Holds four optional strings for the message with type id 3378, each tied to one field number
 * from 2 to 5. mergeField and writeTo use the same numbering, and field 1 carries the type id.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A pay-gate reply asking for extra payer details: first name, last name, e-mail and phone.
 */
public class ExtraResponseData extends ResponseBase {
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;

    @Override
    public int getId() {
        return 3378;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ExtraResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // Unset fields print as "null". For example, with only email set to "x" the text is
        // "ExtraResponseData{firstName=null, lastName=null, email=x, phoneNumber=null}".
        sb.append("firstName=").append(String.valueOf(firstName));
        sb.append(", lastName=").append(String.valueOf(lastName));
        sb.append(", email=").append(String.valueOf(email));
        sb.append(", phoneNumber=").append(String.valueOf(phoneNumber));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Field numbers 2, 3, 4 and 5 map to firstName, lastName, email and phoneNumber, so a
        // change here needs the same change in writeTo. Any other number sets nothing and returns
        // false.
        switch (fieldNumber) {
            case 2:
                firstName = reader.readString();
                return true;
            case 3:
                lastName = reader.readString();
                return true;
            case 4:
                email = reader.readString();
                return true;
            case 5:
                phoneNumber = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // The check compares for exact equality, so passing ResponseBase.class throws even though
        // this class extends it.
        if (selfClass != null && !selfClass.equals(ExtraResponseData.class)) {
            throw new RuntimeException(ExtraResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3378);
        // Null strings are skipped, so only the fields that are set are written.
        if (firstName != null) out.writeString(2, firstName);
        if (lastName != null) out.writeString(3, lastName);
        if (email != null) out.writeString(4, email);
        if (phoneNumber != null) out.writeString(5, phoneNumber);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
