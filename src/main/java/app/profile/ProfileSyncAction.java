package app.profile;

import java.util.concurrent.Callable;

import api.ProfileResponse;
import reactive.Completable;

/**
 * One of the last two steps of the profile sync chain, made into a job when the chain reaches it.
 * The kind (0 or 1) tells which of the two it is; the step itself only finishes the chain.
 */
public final class ProfileSyncAction implements Callable<Completable> {

    public final ProfileSync sync;
    public final ProfileResponse profile;
    public final int kind;

    public ProfileSyncAction(ProfileSync sync, ProfileResponse profile, int kind) {
        this.sync = sync;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public Completable call() {
        return Completable.complete();
    }
}
