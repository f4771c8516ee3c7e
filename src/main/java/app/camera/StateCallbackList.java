package app.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * A capture session state callback that stands for several: kind 1 wraps the session config's own
 * callbacks, kind 2 combines session state callbacks (the session's and a kind 1 list), in order.
 */
public final class StateCallbackList extends SessionStateCallback {

    public final int kind;
    public final List<Object> callbacks;

    public StateCallbackList(int kind, List<?> callbacks) {
        this.kind = kind;
        this.callbacks = callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
    }
}
