package observableops;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Observable;
import reactive.Single;

/**
 * The first item of the stream, or the default when the stream completes empty. The kind is kept
 * as given.
 */
public final class FirstOrDefaultSingle extends Single<Object> {
    public final Object source;
    public final Object defaultValue;
    public final int kind;

    public FirstOrDefaultSingle(Object source, Object defaultValue, int kind) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Observable.wrap(source).take(1).toSingle(defaultValue).subscribe(observer);
    }
}
