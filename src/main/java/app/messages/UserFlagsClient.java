package app.messages;

import app.api.UserFlags;
import reactive.Completable;

/**
 * The passenger's flags kept on the server (UserFlags): the ones last saved, and saving new ones
 * through the session.
 */
public final class UserFlagsClient {
    /** The flags last saved; snapshot hands out a copy to change and save. */
    public static final class Settings {
        public volatile boolean firstSignInCompleted;

        public UserFlags snapshot() {
            UserFlags flags = new UserFlags();
            flags.firstSignInCompleted = firstSignInCompleted;
            return flags;
        }
    }

    public final SessionController session;
    public final Settings settings = new Settings();

    public UserFlagsClient(SessionController session) {
        this.session = session;
    }

    /** Sends the flags; once the server has taken them they are the ones held. */
    public Completable save(UserFlags flags) {
        return session.send(flags).doOnComplete(() -> settings.firstSignInCompleted = flags.firstSignInCompleted);
    }
}
