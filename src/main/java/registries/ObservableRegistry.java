/*
 * Keeps observers in a list, refusing null and duplicate registrations; register and unregister
 * both lock on the list itself.
 */
package registries;

import java.util.ArrayList;
import java.util.List;

/** A list of observers that an owner notifies; an observer is registered once. */
public class ObservableRegistry {
    public final List<Object> observers = new ArrayList<>();

    public void register(Object observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (observers) {
            // contains compares with equals, so a distinct but equal observer also counts as
            // registered.
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }
    }

    public void unregister(Object observer) {
        synchronized (observers) {
            // Removing an observer that is not registered leaves the list unchanged.
            observers.remove(observer);
        }
    }
}
