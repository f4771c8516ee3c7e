/*
 * Base list item for a payment option that exposes its PaymentType as the item type. Identity
 * compares the PaymentMethod2 details through Resolver.areEqual, and content compares only the
 * enabled flag. Subclasses call these checks first and then add their own fields.
 */
package app.checkout.screens;
import app.api.PaymentType;

import app.api.PaymentMethod2;
import app.resolve.Resolver;
import util.compare.Item;

public class PaymentMethod implements Item {

    public final PaymentMethod2 details;

    public final PaymentType type;

    public final boolean enabled;

    public PaymentMethod(PaymentMethod2 details, PaymentType type, boolean enabled) {
        this.details = details;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public boolean isSameItem(Item item) {
        // An item that is not a PaymentMethod, including null, is never the same item.
        if (!(item instanceof PaymentMethod)) {
            return false;
        } else {
            PaymentMethod other = (PaymentMethod) item;
            return Resolver.areEqual(details, other.details);
        }
    }

    @Override
    public final Object getType() {
        return type;
    }

    @Override
    public boolean hasSameContent(Item item) {
        if (!(item instanceof PaymentMethod)) {
            return false;
        } else {
            PaymentMethod other = (PaymentMethod) item;
            return enabled == other.enabled;
        }
    }
}
