package analytics.module;

/** Holds the session whose updates the screens follow. */
public final class SessionModule {
    public final Object session;

    public SessionModule(Object session) {
        this.session = session;
    }
}
