package app.holder4;

import app.api.PaymentMethod2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one or two collaborators for the role named by kind (2: stored payment methods,
 * 3: timestamps, 12: saved places, ...). The stored payment methods are kept by tag.
 */
public final class MultiHolder {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object source;
    public Object store;
    /** Where the holder's errors are reported. */
    public Object logger;
    private final Map<String, PaymentMethod2> paymentMethods = new HashMap<>();
    /**
     * The held state's changes (an Optional each): the latest first, then each one published; over a handler
     * registry, its region sessions.
     */
    public final subjects.ValueSubject changeSubject;

    public MultiHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.source = first;
        this.store = first;
        this.changeSubject = first instanceof app.messages.HandlerRegistry
                ? ((app.messages.HandlerRegistry) first).regionSessions : subjects.ValueSubject.create();
    }

    public MultiHolder(Object first) {
        this(0, first, null);
    }

    /** The held state's changes, as followed by the payment flow. */
    public reactive.ActivityObservable changes() {
        return changeSubject;
    }

    /** The same changes as a w50.l, as the summary loader reads them. */
    public w50.l observeItems() {
        return w50.l.wrapStream(changeSubject);
    }

    /** Kind 0 (first is the session's handler registry): the region information at location, from the server. */
    public reactive.Single observeItem(app.message.Location2 location) {
        return new app.region.SessionRegionInfoSource((app.messages.HandlerRegistry) first).observeItem(location);
    }

    /** The payment method last saved under the tag, or null. */
    public PaymentMethod2 readPaymentMethod(String tag) {
        synchronized (paymentMethods) {
            return paymentMethods.get(tag);
        }
    }

    /** Saves the method under the tag; null removes it. */
    public void savePaymentMethod(PaymentMethod2 method, String tag) {
        synchronized (paymentMethods) {
            if (method == null) {
                paymentMethods.remove(tag);
            } else {
                paymentMethods.put(tag, method);
            }
        }
    }
}
