/*
 * Identifies cached transactions by an id and a transaction type, for use as a map key; equals and
 * hashCode both read only these two fields, so equal keys always hash alike.
 */
package cache;

import app.message.Address2;
import app.payment.charge.TransactionType;
import java.util.Objects;

/** The key of cached transactions: the account (or order) id and the transaction type. */
public final class CacheKey {
    public final Address2 id;
    public final TransactionType type;

    public CacheKey(Address2 id, TransactionType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey that = (CacheKey) other;
        // Null ids count as equal to each other; type is compared by reference.
        return Objects.equals(id, that.id) && type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(id, type);
    }

    @Override
    public String toString() {
        return "CacheKey(" + id + ", " + type + ")";
    }
}
