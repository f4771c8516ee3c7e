package h60;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * The empty maybe: completes at once without a value. a is the shared instance.
 */
public final class o_2 extends w50.g_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable.empty().subscribe(observer);
    }
}
