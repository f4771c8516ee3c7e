/*
 * Represents a corporate-account payment option as a list item. Its account name is copied from
 * the PaymentMethod2 name, and the content check adds that name to the base enabled-flag
 * comparison.
 */
package app.checkout.screens;
import app.api.PaymentType;

import java.util.Objects;

import app.api.PaymentMethod2;
import util.compare.Item;

public final class CorporateAccountPaymentMethod extends PaymentMethod {

    public final String accountName;

    public CorporateAccountPaymentMethod(PaymentMethod2 method, boolean enabled) {
        super(method, PaymentType.CORPORATE_ACCOUNT, enabled);
        this.accountName = method.name;
    }

    @Override
    public final boolean hasSameContent(Item item) {
        if (!super.hasSameContent(item)) {
            return false;
        } else if (!(item instanceof CorporateAccountPaymentMethod)) {
            return false;
        }

        CorporateAccountPaymentMethod other = (CorporateAccountPaymentMethod) item;
        // Objects.equals treats two null account names as equal.
        return Objects.equals(accountName, other.accountName);
    }
}
