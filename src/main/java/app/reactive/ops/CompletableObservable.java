package app.reactive.ops;

import reactive.Observable;

/** A completable that can hand out its own stream form directly, without being wrapped. */
public interface CompletableObservable {
    Observable toObservable();
}
