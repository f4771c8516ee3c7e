package app.api;

/**
 * How travel times in a route request account for traffic; code is the wire value.
 */
public enum TrafficModel {
    BEST_GUESS(0),
    PESSIMISTIC(1),
    OPTIMISTIC(2);

    public final int code;

    TrafficModel(int code) {
        this.code = code;
    }
}
