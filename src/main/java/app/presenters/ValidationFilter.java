package app.presenters;

import java.util.function.Function;

/**
 * A step of the coupon activation chain, by kind; kind 13 hands the handled activation result on
 * to the result adapter as it came.
 */
public final class ValidationFilter implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public ValidationFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
