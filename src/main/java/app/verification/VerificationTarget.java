package app.verification;

import app.message.ContactType;

/** Where a verification code goes: the phone number or e-mail address, and which of the two it is. */
public final class VerificationTarget {

    public final String value;
    public final ContactType contactType;

    public VerificationTarget(String value, ContactType contactType) {
        this.value = value;
        this.contactType = contactType;
    }

    @Override
    public String toString() {
        return "VerificationTarget{contactType=" + contactType + "}";
    }
}
