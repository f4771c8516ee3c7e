package h60;

import java.util.concurrent.Callable;

import app.functions.Observer;
import reactive.Observable;
import w50.g_2;

/** A maybe made from a callable at each subscription: its result, nothing when it gives null, or its failure. */
public final class x_2 extends g_2<Object> {
    public final Callable<?> callable;

    public x_2(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
            Observable.error(error).subscribe(observer);
            return;
        }
        Observable.fromNullable(value).subscribe(observer);
    }
}
