package completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;

/**
 * A Completable built from a source and a handler, as f60.a_2 builds it (kind 7: each value of the
 * source mapped by the handler to a Completable, all run at once).
 */
public final class MappedCompletable extends Completable {
    private final f60.a_2 delegate;

    public MappedCompletable(int kind, Object source, Object handler) {
        this.delegate = new f60.a_2(kind, source, handler);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
