/*
 * Holds one Address2 key for two uses: apply looks up that key in a PaymentFlags object's entries,
 * and test passes a PaymentLink whose entry key equals it.
 */
package app.screens;

import app.api.PaymentEntry;
import app.api.PaymentLink;

import functions.Callback;
import functions.FilterFunction;

import lookup.PaymentFlags;

import app.message.Address2;

public final class MatchingIdFilter implements FilterFunction, Callback {
    public final Address2 key;

    public MatchingIdFilter(Address2 address2) {
        this.key = address2;
    }

    @Override
    public Object apply(Object obj) {
        return ((PaymentFlags) obj).entries.get(this.key);
    }

    @Override
    public boolean test(Object obj) {
        // equals is called on the link's key, so a link whose entry key is null throws instead of
        // failing the test.
        return ((PaymentLink) obj).entry.key.equals(this.key);
    }
}
