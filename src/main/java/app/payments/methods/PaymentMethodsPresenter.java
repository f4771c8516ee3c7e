package app.payments.methods;

import app.payments.actions.PaymentAction;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The presenter of the saved payment methods list: actions the user asks for on a saved method
 * (such as correcting its expiration date) are published on actions for the screen to carry out.
 */
public class PaymentMethodsPresenter {
    public final PublishSubject<PaymentAction> actions = PublishSubject.create();
}
