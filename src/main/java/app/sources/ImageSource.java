package app.sources;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * The stream that completes at once without a value. Callers name the one instance INSTANCE,
 * EMPTY or DEFAULT.
 */
public final class ImageSource extends Observable {
    public static final ImageSource INSTANCE = new ImageSource();
    public static final ImageSource EMPTY = INSTANCE;
    public static final ImageSource DEFAULT = INSTANCE;

    private ImageSource() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable.empty().subscribe(observer);
    }
}
