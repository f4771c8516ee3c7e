/*
 * Races a source Completable against a timer from the given Clock; whichever ends first wins and
 * the other is cancelled. One CompositeDisposable holds both the timer and the source
 * subscription. It is handed to the observer first, so disposing downstream stops both. An
 * AtomicBoolean lets only one terminal event through.
 */
package completables;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Clock;
import reactive.Completable;

/** The source Completable, failing with a TimeoutException when it has not ended within timeoutMillis. */
public final class Timeout extends Completable {
    public final Completable source;
    public final long timeoutMillis;
    public final Clock scheduler;

    public Timeout(Completable source, long timeoutMillis, Clock scheduler) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompositeDisposable set = new CompositeDisposable();
        AtomicBoolean ended = new AtomicBoolean();
        observer.onSubscribe(set);
        // With timeoutMillis 500 and a source that completes at 300, onComplete wins the flag and
        // disposing the set cancels the pending timer. If the timer fires first, disposing the set
        // disposes the source instead.
        set.add(scheduler.schedule(() -> {
            if (ended.compareAndSet(false, true)) {
                set.dispose();
                observer.onError(new TimeoutException("The source did not signal an event for " + timeoutMillis
                        + " milliseconds and has been terminated."));
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS));
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                set.add(d);
            }

            @Override
            public void onComplete() {
                if (ended.compareAndSet(false, true)) {
                    set.dispose();
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ended.compareAndSet(false, true)) {
                    set.dispose();
                    observer.onError(e);
                } else {
                    // An error that arrives late, after the timer or a completion has already
                    // ended the observer, goes to d_2.r instead of the observer.
                    com.bumptech.glide.d_2.r(e);
                }
            }
        });
    }
}
