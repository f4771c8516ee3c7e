package tracking;

/** The app-wide analytics state handed to the services that report to analytics (permission names, captcha). */
public class AnalyticsState {
    private final logging.Logger2 logger = logging.Logger2.forClass(AnalyticsState.class);

    /** Starts a performance trace of the given name (the captcha token timing ...); a committed trace goes to the log. */
    public app.delegate.TraceEventLog startTrace(String name) {
        return new app.delegate.TraceEventLog(name, trace -> logger.info("Trace {}", trace));
    }
}
