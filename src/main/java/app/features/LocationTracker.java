package app.features;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps feature toggles by key and tells its listeners when something changed; completed marks
 * that the tracked work has finished.
 */
public final class LocationTracker {
    public final Map<Object, Boolean> toggles = new HashMap<>();
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean completed;

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Sets a toggle; listeners hear about it only when its value changes. */
    public void setToggle(Object key, boolean enabled) {
        Boolean previous = toggles.put(key, enabled);
        if (previous == null || previous != enabled) {
            notifyListeners();
        }
    }

    public boolean isEnabled(Object key) {
        Boolean value = toggles.get(key);
        return value != null && value;
    }

    public void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
