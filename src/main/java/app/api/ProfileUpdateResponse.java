package app.api;

/** The server's answer to a profile update: only UPDATED is a success. */
public final class ProfileUpdateResponse {
    public ProfileUpdateResult result;
}
