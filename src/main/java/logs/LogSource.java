package logs;

/**
 * Names the log of the event log upload code (used as the logger's tag).
 */
public final class LogSource {

    private LogSource() {
    }
}
