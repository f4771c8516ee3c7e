/*
 * Callback shared by PaymentMethodViewModel's update stream. test acts as a filter predicate and
 * accept handles the final payment order. Mode affects only test: mode 0 matches an update by its
 * account address, and any other mode lets everything pass.
 */
package account.edit;

import app.api.AccountUpdate;
import app.api.PaymentOrder;
import app.api.Provider;
import app.screen.args.ActionState;
import z50.f_2;
import z50.j_2;

public final class SubscriptionHandler implements j_2, f_2 {

  public final int mode;
  public final PaymentMethodViewModel presenter;

  public SubscriptionHandler(PaymentMethodViewModel presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) {
    PaymentOrder invoice = (PaymentOrder) o;
    PaymentMethodViewModel vm = this.presenter;
    // BY_MPESA uses the secondary factory, and every other provider uses the primary one.
    if (vm.paymentType == Provider.BY_MPESA) {
      vm.paymentInfo = (ActionState) vm.secondaryInteractor.createItem(invoice);
    } else {
      vm.paymentInfo = (ActionState) vm.primaryInteractor.createItem(invoice);
    }
    // paymentInfo is assigned before finishing, so it is set when the screen closes.
    vm.finish2();
  }

  @Override
  public boolean test(Object o) {
    switch (mode) {
      case 0: {
        AccountUpdate event = (AccountUpdate) o;
        PaymentMethodViewModel vm = this.presenter;
        // Addresses are compared with equals against the view model's accountRef.
        return event.entry.address.equals(vm.accountRef);
      }
      default:
        return true;
    }
  }

}
