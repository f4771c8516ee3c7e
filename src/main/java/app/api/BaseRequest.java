package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.ContactType;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The contact-change fields shared by the profile requests (MergeAccountRequest adds its own from
 * field 10 on): the new contact and its type, the code that confirmed it, the phone number and the
 * SMS code. All optional; subclasses give the type id.
 */
public abstract class BaseRequest implements ProtocolMessage {
    public ContactType contactType;
    public String contact;
    public String code;
    public String phoneNumber;
    public String smsCode;

    public BaseRequest() {
    }

    public BaseRequest(String contact, ContactType contactType) {
        this.contact = contact;
        this.contactType = contactType;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        // The codes are secrets: only whether they are set is shown.
        sb.append("contactType=" + contactType + ", contact=" + contact
                + ", code=" + (code == null ? "null" : "***")
                + ", phoneNumber=" + phoneNumber
                + ", smsCode=" + (smsCode == null ? "null" : "***"));
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 4:
                contactType = contactTypeOf(reader.readEnum());
                return true;
            case 5:
                contact = reader.readString();
                return true;
            case 6:
                code = reader.readString();
                return true;
            case 7:
                phoneNumber = reader.readString();
                return true;
            case 8:
                smsCode = reader.readString();
                return true;
            default:
                return false;
        }
    }

    /**
     * Writes the base fields. A null selfClass (or BaseRequest itself) means "this part only";
     * any other class is one this message does not extend.
     */
    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(BaseRequest.class)) {
            throw new RuntimeException(getClass() + " does not extends " + selfClass);
        }
        writeContents(out, protect, selfClass);
    }

    /** Writes the base fields 4 to 8. */
    public void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (contactType != null) {
            out.writeInt32(4, contactType.number);
        }
        if (contact != null) {
            out.writeString(5, contact);
        }
        if (code != null) {
            out.writeString(6, code);
        }
        if (phoneNumber != null) {
            out.writeString(7, phoneNumber);
        }
        if (smsCode != null) {
            out.writeString(8, smsCode);
        }
    }

    private static ContactType contactTypeOf(int number) {
        for (ContactType type : ContactType.values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
