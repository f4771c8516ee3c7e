package app.navigation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to open a part of the app, with the extras that came with it (for example
 * NAVIGATION_INFO_TYPE from a push or a deep link).
 */
public final class NavigationEvent {
    public final Map<String, Object> extras;

    public NavigationEvent(Map<String, Object> extras) {
        this.extras = extras == null ? Collections.emptyMap() : new HashMap<>(extras);
    }
}
