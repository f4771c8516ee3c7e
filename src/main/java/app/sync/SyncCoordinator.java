package app.sync;

import java.util.LinkedHashMap;
import java.util.Map;

import app.results.ListCallbacks;

/**
 * Routes named results: registry holds the handlers registered by key; a result that no handler
 * takes goes to the channel, when one is set.
 */
public final class SyncCoordinator {
    public final Registry registry = new Registry();
    public Channel channel;

    /** The handlers by their key. */
    public static final class Registry {
        public final Map<Object, Object> handlers = new LinkedHashMap<>();
    }

    /** Where unhandled results go. */
    public interface Channel {
        void onResult(ListCallbacks callbacks);
    }
}
