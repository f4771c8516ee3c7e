/*
 * Either defers subscribing to a source until a trigger stream fires, or combines the latest
 * values of several streams. Which one runs depends only on whether sources is non-null, not on
 * kind. In the trigger form, downstream gets one slot at subscription that is later switched from
 * the trigger to the source, so disposing downstream cancels whichever is live; a started flag
 * makes that switch happen only once.
 */
package app.reactive.ops;

import java.util.function.Function;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * Built from a stream and a trigger (kind 0), it subscribes to the stream only once the trigger
 * emits or completes. Built from a count, an array of streams and a combiner, it emits the
 * combiner's result over the latest values of all of them.
 */
public final class ObservableCombine extends Observable {
    public final Object source;
    public final Object other;
    public final Object[] sources;
    public final Object combiner;
    public final int kind;

    public ObservableCombine(Object source, Object trigger, int kind) {
        this.source = source;
        this.other = trigger;
        this.sources = null;
        this.combiner = null;
        this.kind = kind;
    }

    /**
     * The count is stored in kind; subscribeActual does not read it.
     */
    public ObservableCombine(int count, Object[] sources, Object combiner) {
        this.source = null;
        this.other = null;
        this.sources = sources;
        this.combiner = combiner;
        this.kind = count;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer downstream) {
        if (sources != null) {
            // Values.apply lets the combiner be any function form Values accepts, checked
            // exceptions coming back wrapped.
            Function<Object[], Object> combine = values -> Values.apply(combiner, values);
            Observable.wrap(ActivityObservable.combineAll(sources, combine, 128)).subscribe(downstream);
            return;
        }
        Observable.wrap(other).subscribe(new Observer() {
            private Disposable trigger;
            private boolean started;
            // The one subscription downstream gets: the trigger's, then the source's.
            private final holders.SerialSlot upstream = new holders.SerialSlot(0);

            @Override
            public void onSubscribe(Disposable disposable) {
                trigger = disposable;
                upstream.set(disposable);
                // Downstream receives the slot, not the trigger's own disposable, so a later
                // dispose also reaches the source.
                downstream.onSubscribe(upstream);
            }

            @Override
            public void onNext(Object value) {
                start();
            }

            @Override
            public void onError(Throwable error) {
                // A trigger error counts only before the start; after it the trigger was already
                // disposed and its error is ignored.
                if (!started) {
                    started = true;
                    downstream.onError(error);
                }
            }

            @Override
            public void onComplete() {
                start();
            }

            private void start() {
                // Makes later trigger signals no-ops: a trigger that emits a value and then
                // completes starts the source once, on the value.
                if (started) {
                    return;
                }
                started = true;
                if (trigger != null) {
                    trigger.dispose();
                }
                Observable.wrap(source).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        upstream.set(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        downstream.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        downstream.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        downstream.onComplete();
                    }
                });
            }
        });
    }
}
