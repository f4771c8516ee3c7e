package operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import mixed.FlatMapCompletableOperator;
import reactive.Completable;

/**
 * Runs the Completable that the function gives for each value of the stream; completes once the
 * stream and all those Completables have completed, and fails at the first failure.
 */
public final class CompletableBridge extends Completable {
    public final Object source;
    public final Object function;

    public CompletableBridge(Object source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        new FlatMapCompletableOperator(source, function, 0).subscribe(observer);
    }
}
