/*
 * Diff helper for account list rows: two rows are the same item when their record ids match, and
 * their contents are equal when their addresses are equal.
 */
package app.account.list;

import accounts.AccountRecord;
import app.message.Address2;
import java.util.Objects;
import util.compare.AbstractEquality;

public final class AccountDiffCallback extends AbstractEquality {
    public final AccountRecord item;

    public AccountDiffCallback(AccountRecord accountRecord) {
        this.item = accountRecord;
    }

    @Override // util.compare.AbstractEquality
    public final boolean isSimilar(AbstractEquality abstractEquality) {
        // Casts the argument, so it must be another AccountDiffCallback.
        return this.item.id == ((AccountDiffCallback) abstractEquality).item.id;
    }

    @Override // util.compare.AbstractEquality
    public final boolean isEqual(AbstractEquality abstractEquality) {
        AccountDiffCallback other = (AccountDiffCallback) abstractEquality;
        Address2 address = this.item.address;
        Address2 otherAddress = other.item.address;
        Address2 defaultAddress = Address2.DEFAULT;
        // Objects.equals makes two null addresses count as equal.
        return Objects.equals(address, otherAddress);
    }
}
