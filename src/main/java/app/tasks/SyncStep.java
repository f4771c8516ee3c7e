package app.tasks;

import java.util.concurrent.Callable;

import api.ProfileResponse;
import app.profile.ProfileSync;
import app.profile.settings.ProfileSettings;
import reactive.Completable;

/**
 * The settings step of the profile sync chain (kind 8), made into a job when the chain reaches
 * it. It holds the sync, the settings and the loaded profile; the step itself only moves the
 * chain on.
 */
public final class SyncStep implements Callable<Completable> {
    public final ProfileSync sync;
    public final ProfileSettings settings;
    public final ProfileResponse profile;
    public final int kind;

    public SyncStep(ProfileSync sync, ProfileSettings settings, ProfileResponse profile, int kind) {
        this.sync = sync;
        this.settings = settings;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public Completable call() {
        return Completable.complete();
    }
}
