package api;

import java.util.ArrayList;

/** The signed-in user's account: the companies and profiles it may order for. */
public class AccountInfo {
    public ArrayList companies;
    public ArrayList profiles;
    public Boolean profilesEnabled = Boolean.FALSE;

    public AccountInfo() {
    }

    public AccountInfo(ArrayList companies, ArrayList profiles, Boolean profilesEnabled) {
        this.companies = companies;
        this.profiles = profiles;
        this.profilesEnabled = profilesEnabled;
    }

    /** Number of profiles; none when the list is missing. */
    public int getProfileCount() {
        return profiles == null ? 0 : profiles.size();
    }
}
