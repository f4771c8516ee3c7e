package app.events2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one registry of listeners that get the app's console log lines.
 */
public final class ConsoleLogRegistry {
    public static final ConsoleLogRegistry INSTANCE = new ConsoleLogRegistry();

    /** The listeners; safe to change while lines are being delivered. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    private ConsoleLogRegistry() {
    }
}
