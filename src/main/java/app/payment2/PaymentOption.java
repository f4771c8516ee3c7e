/*
 * Describes a payment option of a merchant and provider with a label and a detail list; equality
 * and hashing depend on merchant alone.
 */
package app.payment2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.message.Address2;

public final class PaymentOption {
    public final Address2 merchant;
    /**
     * Stays the shared empty list unless the constructor receives a non-null list, which is stored
     * as given.
     */
    public List details = Collections.emptyList();
    public final Address2 provider;
    public String label;

    public PaymentOption(Address2 merchant, Address2 provider, String label, ArrayList arrayList) {
        this.merchant = merchant;
        this.provider = provider;
        this.label = label;
        if (arrayList != null) {
            this.details = arrayList;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PaymentOption.class == obj.getClass()) {
            // Options with the same merchant are equal even if provider, label or details differ;
            // merchant must be non-null on this side.
            return this.merchant.equals(((PaymentOption) obj).merchant);
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(this.merchant);
    }
}
