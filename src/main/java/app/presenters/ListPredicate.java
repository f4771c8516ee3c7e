/*
 * Tests values for WalletPresenter: opcode 0 matches a payment option against the presenter's
 * initial selection, and other opcodes delegate list checks to its locator.
 */
package app.presenters;

import app.payment2.PaymentOption;

import java.util.List;
import java.util.function.Predicate;

public final class ListPredicate
implements Predicate {
    public final int opcode;
    public final WalletPresenter owner;

    public ListPredicate(WalletPresenter walletPresenter, int opcode) {
        this.opcode = opcode;
        this.owner = walletPresenter;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.opcode) {
            default: {
                List list = (List)object;
                return this.owner.locator.accepts(list);
            }
            case 0: 
        }
        PaymentOption paymentOption = (PaymentOption)object;
        // Matching uses equals on the option's merchant, so a null merchant throws rather than
        // failing the test.
        return paymentOption.merchant.equals(this.owner.initialSelection);
    }
}
