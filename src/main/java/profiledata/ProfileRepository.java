package profiledata;

import app.api.ServiceSpace;
import app.message.Region;
import reactive.ActivityObservable;
import state.StateStore;
import subjects.ValueSubject;

/** The passenger's profile as the main screen reads it: the current one and a stream of its changes. */
public final class ProfileRepository {
    public final StateStore store;
    private final ValueSubject profile = ValueSubject.createDefault(new Profile());

    public ProfileRepository(StateStore store) {
        this.store = store;
    }

    public Profile getProfile() {
        return (Profile) profile.getValue();
    }

    public void setProfile(Profile value) {
        profile.onNext(value);
    }

    /** The current profile, then each new one. */
    public ActivityObservable observeProfile() {
        return profile;
    }

    /** The parts of the profile the main screen uses. */
    public static final class Profile {
        /** The service space the passenger works in (DEMO for the demo mode), or null. */
        public ServiceSpace mode;
        /** The passenger's region, or null. */
        public Region region;
    }
}
