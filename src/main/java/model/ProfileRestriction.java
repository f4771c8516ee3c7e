package model;

/** A restriction on the passenger's profile; the main screen hands it to its view as is. */
public final class ProfileRestriction {
    public final Object reason;

    public ProfileRestriction(Object reason) {
        this.reason = reason;
    }
}
