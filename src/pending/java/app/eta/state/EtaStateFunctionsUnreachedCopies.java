// Kind branches of EtaStateFunctions that no live code constructs; kept verbatim, out of the build.
// Kind 17 (AccountEditViewModel): the only EtaStateFunctions(17) is in TransitionHost.observeSelection, which no Java or
// Kotlin file calls (nor did the first commit's); AccountEditViewModel is built only by PaymentFlowSupplier kinds 4 and 9,
// which are unreached too (see PaymentFlowSupplierUnreachedCopies).
// Kind 9 (OrderDetailsPresenter): the only EtaStateFunctions(9) is in the live SavedPlacesPresenter's add branch, after
// ScreenFactory kind 13, whose OrderDetailsPresenter is still in src/pending (see ScreenFactoryUnreachedCopies).
// Kinds 12 and 22 (app.account.edit.AccountEditPresenter): no Java or Kotlin file constructs EtaStateFunctions(12) or (22).
package app.eta.state;

import java.util.Optional;

import account.edit.AccountEditViewModel;
import app.account.edit.AccountEditPresenter;
import app.presenters.OrderDetailsPresenter;

final class EtaStateFunctionsUnreachedCopies {
    public Object apply(Object obj) {
        switch (this.value) {
            case 9:
                return reactive.Observable.fromNullable(((OrderDetailsPresenter) obj).actionRequest);
            case 12:
                return Optional.ofNullable(((AccountEditPresenter) obj).accountLoaded);
            case 17:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
            case 22:
                return Optional.ofNullable(((AccountEditPresenter) obj).accountLoaded);
        }
    }
}
