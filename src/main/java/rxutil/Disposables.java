package rxutil;

import app.functions.Observer;
import reactive.ActivityObservable;

/** Small helpers for the app's subscriptions and streams. */
public final class Disposables {

    private Disposables() {
    }

    /** Ends the subscription; a null one (nothing started yet) is left alone. */
    public static void dispose(x50.Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * One subscription to the source shared by all who subscribe: the first subscriber starts it, each
     * later one gets the values from then on, and it ends when the last one leaves.
     */
    public static ActivityObservable share(ActivityObservable source) {
        io.reactivex.rxjava3.core.Observable<Object> shared = io.reactivex.rxjava3.core.Observable.wrap(source).share();
        return new reactive.Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                shared.subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        observer.onSubscribe(new x50.Disposable() {
                            @Override
                            public void dispose() {
                                d.dispose();
                            }

                            @Override
                            public boolean isDisposed() {
                                return d.isDisposed();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object value) {
                        observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }
        };
    }
}
