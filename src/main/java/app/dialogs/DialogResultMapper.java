package app.dialogs;

import java.util.Optional;
import java.util.function.Function;

import reactive.Observable;

/**
 * Kind 0: turns a closed screen into the stream of its result: the coupon the add-promo screen gave
 * (app.dispatch9.Dispatcher 0 reads it off the screen), else none.
 */
public final class DialogResultMapper implements Function<Object, Object> {
    public final int kind;

    public DialogResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        Optional<?> coupon = result == null ? Optional.empty() : (Optional<?>) new app.dispatch9.Dispatcher(kind).apply(result);
        return Observable.fromNullable(coupon.orElse(null));
    }
}
