/*
 * Payment record built from another record, plus a public label.
 */
package app.ui.fragment;

import payment.card.PaymentRecord;

public final class TaggedRequest extends PaymentRecord {

    public String label;

    public TaggedRequest(PaymentRecord signed) {
        super(signed);
    }
}
