package app.profiles;

import reactive.ActivityObservable;
import subjects.ValueSubject;

/**
 * Where the payment screens read the passenger's profile and wallet from: repository.state holds
 * the profile last loaded and the wallet state; store is the holder whose changes they follow.
 */
public final class ProfileSource {
    /** The profile and wallet state held. */
    public static final class State {
        public volatile Object profile;
        public final ValueSubject wallet = ValueSubject.create();
    }

    /** Keeps the state. */
    public static final class Repository {
        public final State state = new State();
    }

    public final Repository repository = new Repository();
    public final Object store;

    public ProfileSource(Object store) {
        this.store = store;
    }

    /** The wallet state: its latest value first, then each change. */
    public ActivityObservable walletState() {
        return repository.state.wallet;
    }
}
