package j60;

import app.functions.Observer;
import reactive.Observable;
import w50.g_2;

/**
 * A stream's first values, as a maybe: at most limit of them (1: its first value, as
 * AppUtils.convertToFlowable takes a request's answer); nothing when the stream ends without one.
 */
public final class u0_2 extends g_2<Object> {
    public final Object source;
    public final long limit;

    public u0_2(Object source, long limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).take(limit).subscribe(observer);
    }
}
