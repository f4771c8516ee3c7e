// Kind branches of ConfigDispatcher that no code constructs; kept verbatim, out of the build
// (kind 6 stores an app.payment2.PaymentState where WalletPresenter holds a WalletPaymentState).
package app.throttle;

import java.util.List;

import app.payment2.PaymentState;
import app.presenters.WalletPresenter;
import app.ui.model.RequestType;

final class ConfigDispatcherUnreachedCopies {
    Object target;
    Object argument;

    void accept(int kind, final Object param) {
        switch (kind) {
            case 6:
            {
                final WalletPresenter walletPresenter = (WalletPresenter) target;
                final PaymentState methodsAndState = (PaymentState) argument;
                final List methods = (List) param;

                // The pending payment state is stored before the request is issued.
                walletPresenter.pendingPayment = methodsAndState;
                walletPresenter.emitIntentWithData(RequestType.REQUEST_CURRENCY, methods);
                break;
            }
        }
    }
}
