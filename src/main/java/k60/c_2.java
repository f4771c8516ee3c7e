package k60;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;
import x50.Disposable;

/**
 * The emitter of a Single built from a callback: hands at most one value or error to its observer.
 * b tries to end with an error and says whether it was delivered.
 */
public final class c_2 implements Single.Emitter {
    public final SingleObserver observer;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable resources =
            new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private boolean finished;

    public c_2(SingleObserver observer) {
        this.observer = observer;
    }

    private synchronized boolean finish() {
        if (finished || resources.isDisposed()) {
            return false;
        }
        finished = true;
        return true;
    }

    @Override
    public void onSuccess(Object value) {
        if (finish()) {
            observer.onSuccess(value);
            resources.dispose();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!b(error)) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
        }
    }

    /** Ends with the error unless already ended; false when it was not delivered. */
    public boolean b(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        if (!finish()) {
            return false;
        }
        observer.onError(error);
        resources.dispose();
        return true;
    }

    @Override
    public void setDisposable(Disposable disposable) {
        resources.add(disposable);
    }

    @Override
    public boolean isDisposed() {
        return resources.isDisposed();
    }
}
