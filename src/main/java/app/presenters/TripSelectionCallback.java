package app.presenters;

/**
 * Takes what the trip screen opened from the map gives back (kind 0), for the presenter and the trip
 * chosen; the map keeps its state, so the result is only kept.
 */
public final class TripSelectionCallback implements java.util.function.Consumer<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final Object presenter;
    public final Object trip;
    public Object result;

    public TripSelectionCallback(int kind, Object presenter, Object trip) {
        this.kind = kind;
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public void accept(Object result) {
        this.result = result;
    }
}
