package app.api;

import java.util.ArrayList;

/**
 * What the server says about the signed-in user after sign-in: the profiles the user can act as
 * (each a ProfileAndCompany), the companies, and whether more is still pending. size() and
 * count() give the number of profiles.
 */
public final class SessionInfo {
    public ArrayList profiles;
    public ArrayList companies;
    public boolean pending;
    public Boolean profilesEnabled = Boolean.FALSE;

    public int size() {
        return profiles == null ? 0 : profiles.size();
    }

    public int count() {
        return size();
    }

    /** Number of profiles; none when the list is missing. */
    public int getProfileCount() {
        return size();
    }
}
