package empties;

import app.functions.Observer;
import reactive.Observable;

/** A maybe that completes at once without a value. */
public final class EmptyMaybe extends Observable {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    private EmptyMaybe() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        observer.onSubscribe(a60.c_2.INSTANCE);
        observer.onComplete();
    }
}
