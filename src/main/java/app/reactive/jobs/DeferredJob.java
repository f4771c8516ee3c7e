package app.reactive.jobs;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.CompletableObserver;
import kotlin.jvm.functions.Function0;
import reactive.Completable;

/**
 * A job made only when it is subscribed to: the factory (a Callable, Supplier or Kotlin lambda) is asked for
 * the Completable then, once per subscriber. The kind is kept as given.
 */
public final class DeferredJob extends Completable {

    public final Object factory;
    public final int kind;

    public DeferredJob(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable job;
        try {
            job = (Completable) make();
        } catch (Throwable error) {
            Completable.error(error).subscribe(observer);
            return;
        }
        if (job == null) {
            Completable.error(new NullPointerException("The job factory returned null.")).subscribe(observer);
            return;
        }
        job.subscribe(observer);
    }

    private Object make() throws Exception {
        if (factory instanceof Callable) {
            return ((Callable<?>) factory).call();
        }
        if (factory instanceof Supplier) {
            return ((Supplier<?>) factory).get();
        }
        if (factory instanceof Function0) {
            return ((Function0<?>) factory).invoke();
        }
        throw new IllegalArgumentException("Not a job factory: " + factory);
    }
}
