package completableops;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import reactive.Completable;
import reactive.Single;

/**
 * A Completable made from a source, chosen by kind: 1 fails at once with the source (a Throwable);
 * 5 runs the source Single and completes when it succeeds (its value is dropped) or fails with its
 * error.
 */
public final class SingleWrapper extends Completable {
    public final Object source;
    public final int kind;

    public SingleWrapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (kind == 1) {
            observer.onSubscribe(Disposable.empty());
            observer.onError((Throwable) source);
            return;
        }
        ((Single<?>) source).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
