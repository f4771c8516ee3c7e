// Kind branches of PaymentFlowSupplier that no code constructs; kept verbatim, out of the build.
// Kind 4 (AccountEditViewModel): no file constructs PaymentFlowSupplier(..., 4). (Kind 9, the same screen, is back in
// PaymentFlowSupplier: TransitionHost.observeSelection builds it for the wallet's mobile-money payments.)
// (Kind 7, the waypoint editor that StopsPresenter's add and edit open, is back in PaymentFlowSupplier.)
package app.ui.suppliers;

import network.settings.Ride;
import app.screens.MatchingIdFilter;
import java.util.Collections;
import java.util.List;
import single.ObservableFilter;
import app.message.Address2;
import app.callbacks.WalletRepository;
import app.callbacks.BaseHost;
import app.callbacks.HostHolder;
import app.callbacks.PaymentResultMapper;
import payment.card.CardInfo;
import reactive.Single;
import account.edit.AccountEditViewModel;
import app.api.Handler2;
import app.controller.Controller;
import app.dispatch9.TransitionHost;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;

final class PaymentFlowSupplierUnreachedCopies {

    public final Object get() {
        switch (this.kind) {
            case 4:
                // Kinds 4 and 9 build the same screen and differ only in the expected owner type.
                Controller controller4 = new AccountEditViewModel((ComponentHolder) ((BaseHost) this.owner).holder, (Address2) this.arg1, (Handler2) this.arg2);
                controller4.layoutDirection = TransitionType.TO_BOTTOM;
                return controller4;
        }
    }
}
