package app.profile.steps;

import api.ProfileResponse;
import app.profile.model.ProfileUpdate;
import functions.Action;

/** The profile chain's update step: holds the loaded profile and the update to apply. The kind is kept as given. */
public final class ProfileUpdateStep implements Action {

    public final ProfileResponse profile;
    public final ProfileUpdate update;
    public final int kind;

    public ProfileUpdateStep(ProfileResponse profile, ProfileUpdate update, int kind) {
        this.profile = profile;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
