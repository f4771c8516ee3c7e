package us;

/** What an asset loader needs from the app: its logger and the application. */
public final class ChangeInfo {
    public final Object logger;
    public final Object application;

    public ChangeInfo(Object logger, Object application) {
        this.logger = logger;
        this.application = application;
    }
}
