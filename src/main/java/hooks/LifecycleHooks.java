package hooks;

import java.util.ArrayList;
import java.util.List;

/** The handlers a screen runs at its lifecycle steps, in the order they were added. */
public final class LifecycleHooks {
    public final List<Object> handlers = new ArrayList<>();

    public void add(Object handler) {
        handlers.add(handler);
    }
}
