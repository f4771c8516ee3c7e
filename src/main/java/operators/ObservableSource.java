package operators;

import app.completable.CompletableOp;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;

/**
 * Maps each value of a stream to a Completable and runs them all; done when the stream and every mapped
 * Completable are done, failed on the first error.
 */
public final class ObservableSource extends Completable {

    public final Object source;
    public final Object mapper;

    public ObservableSource(Object source, Object mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        new CompletableOp(5, source, mapper).subscribe(observer);
    }

    /** Starts the work: the same as subscribe(). */
    public final x50.Disposable toTask() {
        return subscribe();
    }
}
