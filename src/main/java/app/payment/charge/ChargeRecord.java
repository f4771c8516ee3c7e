/*
 * Immutable record of one charge: account, amount, fee, type, status, method, timestamp and
 * reference. Identity rests on account alone, so two records for the same account are equal and
 * share a hash whatever their other fields hold.
 */
package app.payment.charge;

import app.api.PaymentType;
import app.api.TransactionCategory;

import app.message.Address2;
import app.message.Money;

import java.util.Objects;

public final class ChargeRecord {
    public final Address2 account;
    public final Money amount;
    public final Money fee;
    public final TransactionType type;
    public final TransactionCategory status;
    public final PaymentType method;
    public final long timestamp;
    public final String reference;

    public ChargeRecord(Address2 account, Money amount, Money fee, TransactionType type, TransactionCategory status, PaymentType method, long timestamp, String reference) {
        this.account = account;
        this.amount = amount;
        this.status = status;
        this.method = method;
        this.timestamp = timestamp;
        this.type = type;
        this.fee = fee;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact same class, then compares accounts with the account's own equals, so
        // a null account throws NullPointerException against another record.
        return (this == obj || (obj != null && getClass() == obj.getClass() && this.account.equals(((ChargeRecord) obj).account)));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.account);
    }
}
