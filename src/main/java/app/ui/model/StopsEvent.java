package app.ui.model;

/**
 * Stops event: a kind (an enum constant) and the value that goes with it. It is the stops view's
 * StopsEventWrapper under the presenter's name.
 */
public final class StopsEvent extends StopsEventWrapper {
    public StopsEvent(Enum type, Object data) {
        super(type, data);
    }
}
