/*
 * Returns each argument unchanged, as both a Java Function and an RxJava function, so one
 * stateless shared instance fits either kind of stream step.
 */
package mappers;

import java.util.function.Function;

/**
 * The function that returns its argument unchanged.
 */
public final class IdentityFunction implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public String toString() {
        return "IdentityFunction";
    }
}
