package api;

import java.util.ArrayList;

/** The profiles (with their companies) the user may order under; may be empty. */
public class ProfileList {
    public final ArrayList profiles = new ArrayList<>();

    public int size() {
        return profiles.size();
    }
}
