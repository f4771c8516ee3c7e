/*
 * Payment record built from another record, plus a label that callers set freely.
 */
package app.account.model;

import payment.card.PaymentRecord;

public final class AccountFormItem extends PaymentRecord {
    public String label;

    public AccountFormItem(PaymentRecord paymentRecord) {
        super(paymentRecord);
    }
}
