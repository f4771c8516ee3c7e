package f60;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * The source Single with an error replaced by a value: the function's result for the error, or the
 * fixed value when no function is given. The kind is kept as given.
 */
public final class x_2 extends Single<Object> {
    public final Single<?> source;
    public final Object function;
    public final Object value;
    public final int kind;

    public x_2(Single<?> source, Object function, Object value, int kind) {
        this.source = source;
        this.function = function;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver observer) {
        ((Single<Object>) source)
                .onErrorReturn(error -> function != null ? Values.apply(function, error) : value)
                .subscribe(observer);
    }
}
