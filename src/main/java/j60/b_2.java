package j60;

import app.functions.Observer;
import reactive.Observable;

/** Relays the source stream one to one; the step the converters assemble between their operators. */
public final class b_2 extends w50.l {
    public final Object source;

    public b_2(Object source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).subscribe(observer);
    }
}
