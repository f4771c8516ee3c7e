/*
 * Snapshot of a payment order's token, account type, amounts and items. It can be built from a
 * PaymentOrder or copied from another record.
 */
package payment.card;

import java.util.ArrayList;

import app.message.Money;
import app.api.PaymentOrder;
import app.api.AccountType;

import app.message.Address2;

public class PaymentRecord {
    public final Address2 token;
    public final AccountType method;
    public final Money status;
    public final ArrayList items;
    public final Money secondaryState;

    /**
     * The order's amount is stored in the field named status.
     */
    public PaymentRecord(PaymentOrder source) {
        this.token = source.token;
        this.method = source.method;
        this.status = source.amount;
        this.items = source.items;
        this.secondaryState = source.secondaryState;
    }

    /**
     * Copies the field references as they are, so the items list is shared with the source record,
     * not duplicated.
     */
    public PaymentRecord(PaymentRecord source) {
        this.token = source.token;
        this.method = source.method;
        this.status = source.status;
        this.items = source.items;
        this.secondaryState = source.secondaryState;
    }
}
