/*
 * Holds a priced list together with its status and a flag for whether the pricing is usable;
 * instances are compared by value.
 */
package app.pricing2;

import java.util.List;
import java.util.Objects;

import app.api.Tariff;

import pricing.PricingStatus;

public final class PricingState {
    public static final PricingState EMPTY;

    public final List items;

    public final PricingStatus status;
    public final boolean valid;

    public PricingState(List items, Tariff tariff, PricingStatus status) {
        this.items = items;
        // The tariff is not kept; only its presence feeds valid, which also needs a non-NONE
        // status with both parts set.
        this.valid = (tariff != null) && (status != null) && (status != PricingStatus.NONE) && (status.first != null) && (status.second != null);
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            // Uses exact class comparison, so a subclass instance never equals a PricingState.
            if (!(Objects.equals(PricingState.class, obj.getClass()))) {
                return false;
            } else {
                PricingState state = (PricingState)obj;

                return this.valid == state.valid && Objects.equals(this.items, state.items) && Objects.equals(this.status, state.status);
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.items, this.valid, this.status});
    }

    static {
        // Built from nulls, so EMPTY has no items, no status and valid false.
        EMPTY = new PricingState(null, null, null);
    }
}
