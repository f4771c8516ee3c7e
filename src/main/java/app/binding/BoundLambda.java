package app.binding;

import app.functions.Observer;

/**
 * A step of the ride order screen's streams bound to its target, picked by kind: 6 maps a value
 * through the target function; 7 maps it through the function the target provider gives (for a
 * switchMap); 8 pushes each value into the target subject.
 */
public final class BoundLambda implements java.util.function.Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object>,
        java.util.function.Consumer<Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public BoundLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 7: {
                Object function = target instanceof javax.inject.Provider ? ((javax.inject.Provider<?>) target).get() : target;
                return applyFunction(function, value);
            }
            default:
                return applyFunction(target, value);
        }
    }

    @Override
    public void accept(Object value) {
        if (target instanceof Observer) {
            ((Observer) target).onNext(value);
        } else if (target instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) target).accept(value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object applyFunction(Object function, Object value) {
        if (function instanceof java.util.function.Function) {
            return ((java.util.function.Function<Object, Object>) function).apply(value);
        }
        if (function instanceof io.reactivex.rxjava3.functions.Function) {
            try {
                return ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        if (function instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1<Object, Object>) function).invoke(value);
        }
        // Not a function: the target itself is the result (a stream to switch to).
        return function;
    }
}
