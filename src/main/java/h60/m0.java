package h60;

import java.util.concurrent.TimeUnit;

import app.functions.Observer;
import reactive.Clock;
import reactive.Observable;
import x50.Disposable;

/**
 * A maybe that emits 0 after the delay (milliseconds) on the scheduler, then completes.
 */
public final class m0 extends Observable {
    public final long delay;
    public final Clock scheduler;

    public m0(long delay, Clock scheduler) {
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        final Object gate = new Object();
        synchronized (gate) {
            Disposable task = scheduler.schedule(() -> {
                // wait until onSubscribe has been delivered
                synchronized (gate) { }
                observer.onNext(0L);
                observer.onComplete();
            }, delay, TimeUnit.MILLISECONDS);
            observer.onSubscribe(task);
        }
    }
}
