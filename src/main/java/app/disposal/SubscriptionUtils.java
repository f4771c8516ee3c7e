package app.disposal;

import x50.Disposable;

/** Helpers for subscriptions held outside a subscription group. */
public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    /** Cancels the subscription; null (nothing subscribed yet) is ignored. */
    public static void cancel(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
