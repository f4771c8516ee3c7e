package app.stopedit;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.presenters.StopsPresenter;

/**
 * Takes the result of editing one stop (kind 1): the edited stop replaces the one at its index in the
 * stops list (or is added when the index is past the end), then the stops are refreshed.
 */
public final class StopEditConsumer implements Consumer<Object> {
    public final StopsPresenter presenter;
    public final int index;
    /** The stop as it was before the edit. */
    public final Object original;
    public final int kind;

    public StopEditConsumer(StopsPresenter presenter, int index, Object original, int kind) {
        this.presenter = presenter;
        this.index = index;
        this.original = original;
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
