package app.selection;

import java.util.function.Consumer;

import app.map.marker.SessionController;

/** Tells the stop selector about a change it depends on; kind 12: the rider's credit changed. */
public final class SelectionConsumer implements Consumer<Object> {
    public final SessionController selector;
    public final int kind;

    public SelectionConsumer(SessionController selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The selection is drawn again with the new value in place.
        selector.refresh(false);
    }
}
