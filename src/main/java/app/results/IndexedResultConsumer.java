package app.results;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.presenters.StopsPresenter;

/**
 * Puts a chosen stop at its index in the stops list, chosen by kind: 2 a new stop (the index just
 * past the last one adds it; a smaller index replaces that stop), then the stops are refreshed.
 */
public final class IndexedResultConsumer implements Consumer<Object> {
    public final StopsPresenter presenter;
    public final int index;
    public final int kind;

    public IndexedResultConsumer(StopsPresenter presenter, int index, int kind) {
        this.presenter = presenter;
        this.index = index;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object stop) {
        ArrayList<Object> items = (ArrayList<Object>) presenter.stopsList.second;
        if (index < items.size()) {
            items.set(index, stop);
        } else {
            items.add(stop);
        }
        presenter.refreshStops();
    }
}
