package helpers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;

/**
 * Hands a reactive-streams subscription to one of the app's observers. An observer that already
 * holds an upstream (its AtomicReference is set, or it was disposed) refuses it, and the new
 * subscription is cancelled. The observers take every item, so the demand asked for is unbounded.
 */
public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    public static boolean setOnce(Object observer, Subscription subscription) {
        if (subscription == null) {
            throw new NullPointerException("subscription is null");
        }
        if (observer instanceof AtomicReference
                && !((AtomicReference<Object>) observer).compareAndSet(null, Disposable.fromSubscription(subscription))) {
            subscription.cancel();
            return false;
        }
        subscription.request(Long.MAX_VALUE);
        return true;
    }
}
