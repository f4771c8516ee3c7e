package app.orderstate;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui6.ViewLifecycle;

/**
 * The listeners that an order screen's views have bound, each with whether it is bound now; a
 * listener registers on bind and unregisters on unbind.
 */
public final class ListenerLifecycle {
    public final Map<ViewLifecycle, Boolean> listeners = new LinkedHashMap<>();

    public void register(boolean bound, ViewLifecycle listener) {
        listeners.put(listener, bound);
    }

    public void unregister(ViewLifecycle listener) {
        listeners.remove(listener);
    }
}
