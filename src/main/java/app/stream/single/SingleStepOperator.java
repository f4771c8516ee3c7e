/*
 * Runs one step on each subscription to the source Single. A consumer step sees the value and
 * passes it on unchanged. Any other step maps the value through Values.apply, and a Single result
 * is subscribed in its place.
 */
package app.stream.single;

import java.util.function.Consumer;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * One step on a Single: a consumer sees the value and the value passes on unchanged; a function
 * maps it (a returned Single is flattened). The kind is kept as given.
 */
public final class SingleStepOperator extends Single<Object> {
    public final Single<?> source;
    public final Object step;
    public final int kind;

    public SingleStepOperator(Single<?> source, Object step, int kind) {
        this.source = source;
        this.step = step;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver observer) {
        // A java.util.function.Consumer always counts as a peek. An rxjava Consumer counts as one
        // only if it is not also a java.util.function.Function; otherwise it is applied as a
        // function below.
        if (step instanceof Consumer || (step instanceof io.reactivex.rxjava3.functions.Consumer && !(step instanceof java.util.function.Function))) {
            Single<Object> peeked = source.map(value -> {
                try {
                    if (step instanceof Consumer) {
                        ((Consumer<Object>) step).accept(value);
                    } else {
                        ((io.reactivex.rxjava3.functions.Consumer<Object>) step).accept(value);
                    }
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    // Checked throwables from the rxjava Consumer are wrapped in a
                    // RuntimeException; unchecked ones are rethrown as they are.
                    throw new RuntimeException(e);
                }
                return value;
            });
            peeked.subscribe(observer);
            return;
        }
        // For example, a step that maps 2 to Single.just(5) emits 5, not the Single.
        Single<Object> mapped = source.map(value -> Values.apply(step, value));
        mapped.flatMap(result -> result instanceof Single ? (Single<?>) result : Single.just(result)).subscribe(observer);
    }
}
