/*
 * Shares one subscription to a source Single among all its observers and replays the outcome. The
 * first subscription starts the source, and observers wait in a list until it ends. finish stores
 * the value or error, sets done and hands the outcome to each waiting observer. Observers that
 * come later see done and get the stored outcome at once.
 */
package singles;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;

/**
 * Subscribes to the source once, at the first subscription, and gives its value or error to every
 * observer, including those that come after it has finished.
 */
public final class SingleCache extends Single<Object> {
    public final Single<?> source;

    private final List<SingleObserver> waiting = new ArrayList<>();
    private boolean started;
    private boolean done;
    private Object value;
    private Throwable error;

    public SingleCache(Single<?> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        // With an empty disposable, no observer can cancel the shared source.
        observer.onSubscribe(Disposable.empty());
        boolean finished;
        boolean subscribe = false;
        // Checking done and joining the list under one lock means each observer is either copied
        // by finish or sees done, so none is missed. Only the first caller gets subscribe set to
        // true.
        synchronized (this) {
            finished = done;
            if (!finished) {
                waiting.add(observer);
                subscribe = !started;
                started = true;
            }
        }
        if (finished) {
            deliver(observer);
            return;
        }
        if (subscribe) {
            source.subscribe(new SingleObserver<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(Object result) {
                    finish(result, null);
                }

                @Override
                public void onError(Throwable e) {
                    finish(null, e);
                }
            });
        }
    }

    private void finish(Object result, Throwable e) {
        List<SingleObserver> observers;
        synchronized (this) {
            value = result;
            error = e;
            done = true;
            // Copying the list lets delivery run outside the lock.
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (SingleObserver observer : observers) {
            deliver(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(SingleObserver observer) {
        // A non-null error wins; otherwise the value, even null, goes to onSuccess.
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onSuccess(value);
        }
    }
}
