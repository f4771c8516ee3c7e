// Kind 25 of DispatchAdapter (app.account.sync): no file constructs DispatchAdapter(25) (nor did the first commit);
// its branch reads the pending flag of WalletTopUpPresenter, a screen class kept out of the build.
// Kind 15: the only DispatchAdapter(15) are in app.screens.BaseScreen (built; its only subclass, PersonalDataConsentPresenter,
// is built by nothing, README); its branch reads TimeOffsetPresenter, left out. (Kind 18 is back in DispatchAdapter: ScreenEventConsumer, which builds it, is the
// user-info screen's verification consumer.)
// Kind 23: no file constructs DispatchAdapter(23) (nor did the first commit); its branch reads AccountEditViewModel, which
// only unreached code builds (PaymentFlowSupplierUnreachedCopies kinds 4 and 9).
// Kept verbatim, out of the build.
package app.account.sync;

import java.util.Optional;

import app.screens.WalletTopUpPresenter;
import app.screens.TimeOffsetPresenter;
import account.edit.AccountEditViewModel;

final class DispatchAdapterUnreachedCopies {
    Object apply(int mode, Object obj) {
        switch (mode) {
            case 23:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
            case 25:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).pending);
            case 15:
                return Optional.ofNullable(((TimeOffsetPresenter) obj).localTime);
        }
        return null;
    }
}
