package app.gestures;

import java.util.LinkedHashSet;

/** Something that gesture listeners register with: its registry keeps them until they unregister. */
public class ListenerOwner {
    public final Registry registry = new Registry();

    /** The registered listeners, in the order they came. */
    public static final class Registry {
        public final LinkedHashSet<ListenerRef2> listeners = new LinkedHashSet<>();

        public void register(ListenerRef2 listener) {
            listeners.add(listener);
        }

        public void unregister(ListenerRef2 listener) {
            listeners.remove(listener);
        }
    }
}
