package app.binding;

import reactive.Observable;

/** The data a screen binds to its views: the stream of its updates. */
public final class RawDataBinder {
    public final Observable updates;

    public RawDataBinder(Observable updates) {
        this.updates = updates;
    }
}
