package rxutil;

/** Stops a subscription, if there is one; shares one subscription to a stream among its subscribers. */
public final class Disposables {
    private Disposables() {
    }

    public static void dispose(Object subscription) {
        if (subscription instanceof io.reactivex.rxjava3.disposables.Disposable) {
            ((io.reactivex.rxjava3.disposables.Disposable) subscription).dispose();
        }
    }

    /** One subscription to source, shared by all its current subscribers (RxJava's share). */
    public static reactive.ActivityObservable share(reactive.ActivityObservable source) {
        io.reactivex.rxjava3.core.Observable<Object> shared = io.reactivex.rxjava3.core.Observable.wrap(source).share();
        return new reactive.Observable() {
            @Override
            protected void subscribeActual(app.functions.Observer observer) {
                shared.subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        observer.onSubscribe(new x50.Disposable() {
                            @Override
                            public void dispose() {
                                disposable.dispose();
                            }

                            @Override
                            public boolean isDisposed() {
                                return disposable.isDisposed();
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
