package j60;

import java.util.Optional;

import app.functions.Observer;
import reactive.Observable;

/**
 * A step that narrows a stream to the values that count, chosen by kind: 3 keeps only present
 * Optionals (a device check that found something) and drops empty ones and nulls; other kinds keep
 * every non-null value.
 */
public final class r0_2 extends w50.l {
    public final Object source;
    public final int kind;

    public r0_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).filter(value -> kind == 3
                ? value instanceof Optional && ((Optional<?>) value).isPresent()
                : value != null).subscribe(observer);
    }
}
