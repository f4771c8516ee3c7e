package app.di;

import java.util.function.Function;

import app.message.Point2;

/**
 * Kind 0: the first step over a fetched place, given the request location and the place id; the
 * fetched place is handed on as it came, for the dispatch step that follows.
 */
public final class RequestComponent implements Function<Object, Object> {
    public final Point2 location;
    public final int kind;
    public final long placeId;

    public RequestComponent(Point2 location, int kind, long placeId) {
        this.location = location;
        this.kind = kind;
        this.placeId = placeId;
    }

    @Override
    public Object apply(Object place) {
        return place;
    }
}
