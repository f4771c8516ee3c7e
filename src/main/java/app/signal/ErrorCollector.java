/*
 * Collects errors in one atomic reference until the shared marker e_2.a is swapped in. addError
 * combines errors without locks by compare-and-set and refuses them once the marker is present.
 * Each tryTerminate method calls terminate, then signals completion when nothing was collected, an
 * error when something was, and nothing when the marker was already set. Across all of them, at
 * most one terminal signal is sent.
 */
package app.signal;

import java.util.concurrent.atomic.AtomicReference;

import app.signal.d_2;
import app.signal.e_2;

import io.reactivex.rxjava3.core.MaybeObserver;

public final class ErrorCollector extends AtomicReference {
    // Swaps in the shared termination marker and returns the errors collected so far.
    public Throwable terminate() {
        d_2 marker = e_2.a;
        Throwable current = (Throwable) get();
        d_2 terminated = e_2.a;
        // Skips the write once terminated; getAndSet lets a single caller receive the collected
        // errors, and later callers get the marker itself.
        if (current != terminated) {
            return (Throwable) getAndSet(terminated);
        }
        return current;
    }

    public boolean addError(Throwable error) {
        d_2 marker = e_2.a;
        while (true) {
            Throwable current = (Throwable) get();
            if (current == e_2.a) {
                return false;
            }
            // The first error is stored as is; each later one is combined with the previous value
            // into a io.reactivex.rxjava3.exceptions.CompositeException.
            Throwable combined = current == null ? error : new io.reactivex.rxjava3.exceptions.CompositeException(current, error);
            // If the swap fails, it is retried only while the reference still holds current;
            // otherwise the outer loop rereads and rebuilds combined, so an error added
            // concurrently is kept.
            do {
                if (compareAndSet(current, combined)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    public boolean tryAddError(Throwable error) {
        if (addError(error)) {
            return true;
        }
        // An error refused after termination goes to com.bumptech.glide.d_2.r rather than being
        // dropped.
        com.bumptech.glide.d_2.r(error);
        return false;
    }

    public void tryTerminateAndReport() {
        Throwable terminate = terminate();
        if (terminate != null && terminate != e_2.a) {
            com.bumptech.glide.d_2.r(terminate);
        }
    }

    public void tryTerminateToObserver(org.reactivestreams.Subscriber subscriber) {
        Throwable terminate = terminate();
        // null means nothing was collected, so the subscriber completes; the marker means
        // termination already happened, so no second signal is sent. The Completable and Maybe
        // variants follow the same rule.
        if (terminate == null) {
            subscriber.onComplete();
        } else if (terminate != e_2.a) {
            subscriber.onError(terminate);
        }
    }

    public void tryTerminateToCompletable(w50.c_2 observer) {
        Throwable terminate = terminate();
        if (terminate == null) {
            observer.onComplete();
        } else if (terminate != e_2.a) {
            observer.onError(terminate);
        }
    }

    public void tryTerminateToMaybe(MaybeObserver observer) {
        Throwable terminate = terminate();
        if (terminate == null) {
            observer.onComplete();
        } else if (terminate != e_2.a) {
            observer.onError(terminate);
        }
    }
}
