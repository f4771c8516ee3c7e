// Kind 25 of DispatchAdapter (app.account.sync): no file constructs DispatchAdapter(25) (nor did the first commit);
// its branch reads the pending flag of WalletTopUpPresenter, a screen class kept out of the build.
// (Kinds 15 and 18 are back in DispatchAdapter: TimeOffsetPresenter is built, and ScreenEventConsumer, which builds
// 18, is the user-info screen's verification consumer.)
// Kind 23: no file constructs DispatchAdapter(23) (nor did the first commit); its branch reads AccountEditViewModel, which
// only unreached code builds (PaymentFlowSupplierUnreachedCopies kinds 4 and 9).
// Kept verbatim, out of the build.
package app.account.sync;

import java.util.Optional;

import app.screens.WalletTopUpPresenter;
import account.edit.AccountEditViewModel;

final class DispatchAdapterUnreachedCopies {
    Object apply(int mode, Object obj) {
        switch (mode) {
            case 23:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
            case 25:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).pending);
        }
        return null;
    }
}
