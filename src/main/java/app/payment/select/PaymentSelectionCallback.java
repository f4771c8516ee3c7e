/*
 * Serves SelectPaymentMethodPresenter as both function and consumer, with kind choosing the
 * consumer branch. As a function it maps a Boolean status to a completable: true completes at
 * once, and false asks the interactor for a transition. As a consumer it selects a newly added
 * card (kind 0), redraws on card-store changes (kind 1), or adopts a stop-list value as the
 * selection (any other kind).
 */
package app.payment.select;

import app.api.AccountType;
import app.api.PaymentMethod2;
import app.reactive.completable.EmptyCompletable;
import functions.Consumer;
import functions.Function;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import payment.card.CardInfo;
import kotlin.Unit;

import java.util.HashSet;
import java.util.List;

public final class PaymentSelectionCallback implements Consumer, Function {
    public final int kind;
    public final SelectPaymentMethodPresenter presenter;

    public PaymentSelectionCallback(SelectPaymentMethodPresenter selectPaymentMethodPresenter, int kind) {
        this.kind = kind;
        this.presenter = selectPaymentMethodPresenter;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        if ((Boolean) obj) {
            return com.bumptech.glide.d_2.n(EmptyCompletable.INSTANCE);
        }
        SelectPaymentMethodPresenter selectPaymentMethodPresenter = this.presenter;
        TransitionHost interactor = selectPaymentMethodPresenter.interactor;
        return interactor.request(selectPaymentMethodPresenter, new TransitionFactory(interactor, 15), new CustomerScreenNavigatorAlt(interactor, 9));
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        SelectPaymentMethodPresenter selectPaymentMethodPresenter = this.presenter;
        switch (kind) {
            case 0:
                CardInfo info = (CardInfo) obj;
                // Every saved card sharing the new card's branded label is passed along with the
                // credit-card method.
                HashSet cards = selectPaymentMethodPresenter.paymentMethodsManager.findCards(info.brandedCardLabel());
                selectPaymentMethodPresenter.selectPaymentMethod(new PaymentMethod2(AccountType.CREDIT_CARD), cards);
                return;
            case 1:
                Unit request2 = (Unit) obj;
                selectPaymentMethodPresenter.showPaymentMethods();
                return;
            default:
                List list = (List) obj;
                // Example: a one-element list selects that element, while an empty or two-element
                // list clears the selection to null before redrawing.
                selectPaymentMethodPresenter.selectedPaymentMethod = list.size() == 1 ? (PaymentMethod2) list.iterator().next() : null;
                selectPaymentMethodPresenter.showPaymentMethods();
                return;
        }
    }
}
