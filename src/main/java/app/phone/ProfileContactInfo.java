/*
 * Pairs a ProfileUpdateResult named service with a ContactType named settings; the constructor
 * stores both references unchanged.
 */
package app.phone;

import app.api.ProfileUpdateResult;
import app.message.ContactType;

public final class ProfileContactInfo {
    public final ProfileUpdateResult service;
    public final ContactType settings;

    public ProfileContactInfo(ProfileUpdateResult service, ContactType settings) {
        this.service = service;
        this.settings = settings;
    }
}
