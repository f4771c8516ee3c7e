// Kind 25 of DispatchAdapter (app.account.sync): no file constructs DispatchAdapter(25) (nor did the first commit);
// its branch reads the pending flag of WalletTopUpPresenter, a screen class kept out of the build.
// (Kinds 15 and 18 are back in DispatchAdapter: TimeOffsetPresenter is built, and ScreenEventConsumer, which builds
// 18, is the user-info screen's verification consumer.)
// Kind 23: no file constructs DispatchAdapter(23) (nor did the first commit); its branch reads AccountEditViewModel, which
// only unreached code builds (PaymentFlowSupplierUnreachedCopies kinds 4 and 9).
// Kinds 20, 21 and 22: only app.screens.OrangeMoneyHandler (20, 22) and app.screens.AccountStateHandler (21) build them,
// and nothing constructs either handler (README); their branches read the three AccountEditPresenters, left out too.
// Kept verbatim, out of the build.
package app.account.sync;

import java.util.Optional;

import app.screens.WalletTopUpPresenter;
import account.edit.AccountEditViewModel;
import app.account.edit.AccountEditPresenter;

final class DispatchAdapterUnreachedCopies {
    Object apply(int mode, Object obj) {
        switch (mode) {
            case 20:
                return Optional.ofNullable(((AccountEditPresenter) obj).accountLoaded);
            case 21:
                return Optional.ofNullable(((pix.accountedit.AccountEditPresenter) obj).accountSaved);
            case 22:
                return Optional.ofNullable(((account.phone.presenter.AccountEditPresenter) obj).loaded);
            case 23:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
            case 25:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).pending);
        }
        return null;
    }
}
