package app.dispatch;

import java.util.function.Function;

import app.message.Point2;

/**
 * Kind 1: the step after RequestComponent over a fetched place, given the component holder it was
 * fetched through, the request location and the place id; the place is handed on as it came.
 */
public final class DispatchAction implements Function<Object, Object> {
    /** The component holder (server component first) the place was fetched through. */
    public final Object component;
    public final Point2 location;
    public final long placeId;
    public final int kind;

    public DispatchAction(Object component, Point2 location, long placeId, int kind) {
        this.component = component;
        this.location = location;
        this.placeId = placeId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object place) {
        return place;
    }
}
