package reactive;

import app.functions.Observer;
import x50.Disposable;

/**
 * A stream of at most one value: it gives its value, or completes empty. compose falls back to
 * another flow when this one is empty.
 */
public abstract class Flow extends Observable {

    /** A flow of the one value given. */
    public static Flow flowOf(Object value) {
        Observable source = Observable.just(value);
        return new Flow() {
            @Override
            protected void subscribeActual(Observer observer) {
                source.subscribe(observer);
            }
        };
    }

    /** This flow's value; when it completes without one, the fallback's instead. */
    public final Flow compose(Object fallback) {
        Flow upstream = this;
        return new Flow() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Observer() {
                    private boolean hasValue;
                    // The one subscription downstream gets: it holds this flow's and then the fallback's.
                    private final Link link = new Link();

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        link.add(disposable);
                        observer.onSubscribe(link);
                    }

                    @Override
                    public void onNext(Object value) {
                        hasValue = true;
                        observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (hasValue) {
                            observer.onComplete();
                            return;
                        }
                        Observable.wrap(fallback).subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // The downstream already has the first subscription.
                                link.add(disposable);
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
                });
            }
        };
    }
}
