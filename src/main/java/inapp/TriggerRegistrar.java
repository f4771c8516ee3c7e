package inapp;

import java.util.Set;

/** Registers the analytics events that trigger in-app messages with the listener that watches for them. */
public class TriggerRegistrar {
    /** Watches analytics events; updateTriggers replaces the names it watches for. */
    public interface Listener {
        void updateTriggers(Set<String> eventNames);
    }

    public final Listener listener;

    public TriggerRegistrar(Listener listener) {
        this.listener = listener;
    }
}
