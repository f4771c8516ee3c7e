package app.phone;

import app.api.ProfileUpdateResult;
import app.message.ContactType;

/** A failed profile update: why it failed and which contact (phone or email) was being changed. */
public final class ServiceInfo2 {
    public final ProfileUpdateResult errorCode;
    public final ContactType contactType;

    public ServiceInfo2(ProfileUpdateResult errorCode, ContactType contactType) {
        this.errorCode = errorCode;
        this.contactType = contactType;
    }
}
