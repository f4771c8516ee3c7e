package j60;

import app.functions.Observer;
import reactive.Observable;
import w50.g_2;

/**
 * The value at the given index of a stream, as a maybe (index 0: its first value); nothing when
 * the stream ends before it.
 */
public final class u0_2 extends g_2<Object> {
    public final Object source;
    public final long index;

    public u0_2(Object source, long index) {
        this.source = source;
        this.index = index;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).skip(index).take(1).subscribe(observer);
    }
}
