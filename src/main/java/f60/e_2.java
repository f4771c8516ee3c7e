package f60;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import reactive.Completable;

/**
 * Runs the Completables of the array one after another, in array order; completes after the
 * last and fails at the first failure. The kind is kept as given.
 */
public final class e_2 extends Completable {
    public final Completable[] sources;
    public final int kind;

    public e_2(Completable[] sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        SerialDisposable current = new SerialDisposable();
        observer.onSubscribe(current);
        next(0, observer, current);
    }

    private void next(int index, CompletableObserver observer, SerialDisposable current) {
        if (current.isDisposed()) {
            return;
        }
        if (index >= sources.length) {
            observer.onComplete();
            return;
        }
        sources[index].subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                current.replace(d);
            }

            @Override
            public void onComplete() {
                next(index + 1, observer, current);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
