package j60;

import app.functions.Observer;
import reactive.Observable;

/**
 * Hides the identity of the source stream: subscribers see its values, errors and completion
 * unchanged but cannot reach the source itself.
 */
public final class b1_2 extends w50.l {
    public final Object source;

    public b1_2(Object source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).subscribe(observer);
    }
}
