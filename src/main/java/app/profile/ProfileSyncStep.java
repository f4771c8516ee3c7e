package app.profile;

import java.util.concurrent.Callable;

import api.ProfileResponse;
import app.profile.model.ProfileUpdate;
import reactive.Completable;

/**
 * One of the three sync steps of the profile chain (kind 0, 1 or 2, run in that order between the
 * update and the settings steps), made into a job when the chain reaches it. It holds the sync,
 * the update and the loaded profile; the step itself only moves the chain on.
 */
public final class ProfileSyncStep implements Callable<Completable> {
    public final ProfileSync sync;
    public final ProfileUpdate update;
    public final ProfileResponse profile;
    public final int kind;

    public ProfileSyncStep(ProfileSync sync, ProfileUpdate update, ProfileResponse profile, int kind) {
        this.sync = sync;
        this.update = update;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public Completable call() {
        return Completable.complete();
    }
}
