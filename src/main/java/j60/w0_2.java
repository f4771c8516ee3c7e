package j60;

import app.functions.Observer;
import reactive.Observable;

/**
 * The stream that never emits, fails or completes; {@link #a} is its one instance. Appended to
 * a stream, it keeps the result open after the first stream completes.
 */
public final class w0_2 extends w50.l {
    public static final w0_2 a = new w0_2();

    private w0_2() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.never().subscribe(observer);
    }
}
