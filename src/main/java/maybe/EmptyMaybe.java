package maybe;

import app.functions.Observer;
import reactive.Observable;

/**
 * A stream that completes at once without a value.
 */
public final class EmptyMaybe extends Observable {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();
    public static final EmptyMaybe instance = INSTANCE;

    private EmptyMaybe() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.empty().subscribe(observer);
    }
}
