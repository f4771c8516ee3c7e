/*
 * Summarizes a list of payment accounts in one constructor pass. Each account is indexed by id in
 * entries, and each boolean field becomes true when at least one account sets the matching
 * property. The flags are sticky ORs, so the order of the list does not change them, and an empty
 * list leaves every flag false and entries empty. Only PAY_GATE accounts feed flagO through flagN0
 * and the required-field flags, while usesPayU also counts PAYU accounts.
 */
package lookup;

import static app.api.AccountType.PAYU;
import static app.api.AccountType.PAY_GATE;

import java.util.HashMap;
import java.util.List;

import app.api.PayGateMethod;
import app.api.PaymentAccount;

public final class PaymentFlags {

    /**
     * Keyed by each account's id; when two accounts share an id, put keeps the later one from the
     * list.
     */
    public final HashMap<Object, PaymentAccount> entries = new HashMap<>();

    public boolean usesPayU;
    public boolean flagO;
    public boolean flagP;
    public boolean flagQ;
    public boolean flagV;
    public boolean flagW;
    public boolean flagX;
    public boolean flagY;
    public boolean flagZ;
    public boolean flagJ0;
    public boolean flagK0;
    public boolean flagN0;
    // The card fields that at least one PayGate method asks for.
    public boolean numberRequired, nameRequired, expiryRequired, cvvRequired, postalCodeRequired, emailRequired,
            dniRequired, countryRequired, cityRequired, streetRequired, payerNameRequired, phoneRequired;

    public PaymentFlags(List<PaymentAccount> methods) {
        for (PaymentAccount method : methods) {
            entries.put(method.id, method);

            // The cast to PayGateMethod runs only after the type check passes, because &&
            // evaluates left to right. An account of type PAY_GATE that is not a PayGateMethod
            // makes the cast throw ClassCastException.
            if (!usesPayU && (method.type == PAYU || (method.type == PAY_GATE && ((PayGateMethod) method).payUBacked))) {
                usesPayU = true;
            }

            if (!flagO && method.type == PAY_GATE && ((PayGateMethod) method).flagO) {
                flagO = true;
            }

            if (!flagP && method.type == PAY_GATE && ((PayGateMethod) method).flagP) {
                flagP = true;
            }

            if (!flagQ && method.type == PAY_GATE && ((PayGateMethod) method).flagQ) {
                flagQ = true;
            }

            if (!flagV && method.type == PAY_GATE && ((PayGateMethod) method).flagV) {
                flagV = true;
            }

            if (!flagW && method.type == PAY_GATE && ((PayGateMethod) method).flagW) {
                flagW = true;
            }

            if (!flagX && method.type == PAY_GATE && ((PayGateMethod) method).flagX) {
                flagX = true;
            }

            if (!flagY && method.type == PAY_GATE && ((PayGateMethod) method).flagY) {
                flagY = true;
            }

            if (!flagZ && method.type == PAY_GATE && ((PayGateMethod) method).flagZ) {
                flagZ = true;
            }

            if (!flagJ0 && method.type == PAY_GATE && ((PayGateMethod) method).flagJ0) {
                flagJ0 = true;
            }

            if (!flagK0 && method.type == PAY_GATE && ((PayGateMethod) method).flagK0) {
                flagK0 = true;
            }

            if (!flagN0 && method.type == PAY_GATE && ((PayGateMethod) method).flagN0) {
                flagN0 = true;
            }

            // These fields use |= rather than the guarded ifs above. The result is the same
            // any-account OR, just without skipping the check once a flag is already true.
            if (method.type == PAY_GATE) {
                PayGateMethod g = (PayGateMethod) method;
                numberRequired |= g.numberRequired; nameRequired |= g.nameRequired; expiryRequired |= g.expiryRequired;
                cvvRequired |= g.cvvRequired; postalCodeRequired |= g.postalCodeRequired; emailRequired |= g.emailRequired;
                dniRequired |= g.dniRequired; countryRequired |= g.countryRequired; cityRequired |= g.cityRequired;
                streetRequired |= g.streetRequired; payerNameRequired |= g.payerNameRequired; phoneRequired |= g.phoneRequired;
            }
        }
    }
}
