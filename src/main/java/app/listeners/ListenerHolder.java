/*
 * Wraps each added listener in a new ListenerRef that the caller keeps and later passes back to
 * remove that one registration.
 */
package app.listeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps registered listeners; each registration is one ListenerRef. */
public final class ListenerHolder {
    public final List<ListenerRef> listeners = new CopyOnWriteArrayList<>();

    public ListenerRef add(Object listener) {
        ListenerRef ref = new ListenerRef(listener);
        listeners.add(ref);
        return ref;
    }

    /**
     * ListenerRef keeps Object's equals, so only the exact ref returned by add matches.
     */
    public boolean remove(ListenerRef ref) {
        return listeners.remove(ref);
    }
}
