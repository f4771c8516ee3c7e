package app.profile.steps;

import api.ProfileResponse;
import app.options.ProfileOptions;
import functions.Action;

/** The profile chain's options step: holds the loaded profile and the options to apply. The kind is kept as given. */
public final class ProfileOptionsStep implements Action {

    public final ProfileResponse profile;
    public final ProfileOptions options;
    public final int kind;

    public ProfileOptionsStep(ProfileResponse profile, ProfileOptions options, int kind) {
        this.profile = profile;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
