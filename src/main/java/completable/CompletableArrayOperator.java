package completable;

import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * Runs all the Completables of the array at once; completes when all have completed and fails at
 * the first failure. The kind is kept as given.
 */
public final class CompletableArrayOperator extends reactive.Completable {
    public final reactive.Completable[] sources;
    public final int kind;

    public CompletableArrayOperator(reactive.Completable[] sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        reactive.Completable.merge(sources).subscribe(observer);
    }
}
