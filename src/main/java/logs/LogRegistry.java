package logs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.events2.LogHandler;

/**
 * The app's log outputs: root holds the handlers that log records go to. The application fills
 * it once at start.
 */
public final class LogRegistry {
    public static final LogRegistry root = new LogRegistry();

    public final List<LogHandler> handlers = new CopyOnWriteArrayList<>();

    private LogRegistry() {
    }
}
