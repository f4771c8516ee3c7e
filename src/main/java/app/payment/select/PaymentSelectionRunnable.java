/*
 * Completion actions for SelectPaymentMethodPresenter, chosen by kind: 0 closes the screen, 1
 * hides the progress indicator, and any other kind selects the credit-card method with the saved
 * cards matching the presenter's selectedTag.
 */
package app.payment.select;

import app.api.AccountType;
import app.api.PaymentMethod2;
import app.ui.model.ScreenState;
import functions.Action;

public final class PaymentSelectionRunnable implements Action {
    public final int kind;
    public final SelectPaymentMethodPresenter presenter;

    public PaymentSelectionRunnable(SelectPaymentMethodPresenter selectPaymentMethodPresenter, int kind) {
        this.kind = kind;
        this.presenter = selectPaymentMethodPresenter;
    }

    @Override // functions.Action
    public final void run() {
        int kind = this.kind;
        SelectPaymentMethodPresenter selectPaymentMethodPresenter = this.presenter;
        switch (kind) {
            case 0:
                selectPaymentMethodPresenter.finish2();
                return;
            case 1:
                selectPaymentMethodPresenter.emitIntentWithData(ScreenState.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                PaymentMethod2 paymentMethod2 = new PaymentMethod2(AccountType.CREDIT_CARD);
                // selectedTag is set by the presenter's ordinal 3 event, so that event must come
                // before the save that triggers this branch.
                selectPaymentMethodPresenter.selectPaymentMethod(paymentMethod2, selectPaymentMethodPresenter.paymentMethodsManager.findCards(selectPaymentMethodPresenter.selectedTag));
                return;
        }
    }
}
