// Kind branches of DispatchingConsumer that no live code constructs; kept verbatim, out of the build.
// Kind 19: only EditAccountCallback builds DispatchingConsumer(owner, 19), with its app.account.edit.AccountEditPresenter;
// that presenter is built only by ProviderSupplier kind 0 (built only by OrangeMoneyHandler, which nothing constructs,
// README) and ExitTransitionFactory (nothing constructs it).
// Kind 28: only AccountEditConsumer builds DispatchingConsumer(presenter, 28), with its AccountEditViewModel; that view
// model is built only by PaymentFlowSupplier kinds 4 (no PaymentFlowSupplier(..., 4) anywhere) and 9 (built only in
// TransitionHost.observeSelection, which nothing calls).
package app.action

import app.account.edit.AccountEditPresenter
import account.edit.AccountEditViewModel
import app.phone.AccountEditCommand
import app.phone.AccountFormCommand
import app.data2.AndroidPhoneCode

class DispatchingConsumerUnreachedCopies(@JvmField val target: Any?, @JvmField val kind: Int) {
    fun accept(t: Any?) {
        when (kind) {
            19 -> {
                val presenter = target as AccountEditPresenter
                val phoneCode = t as AndroidPhoneCode
                // This compares by identity: the same instance dispatches nothing, while an equal
                // but distinct instance is stored and dispatched again.
                if (presenter.phoneCode !== phoneCode) {
                    presenter.phoneCode = phoneCode
                    presenter.emitIntentWithData(AccountEditCommand.SET_PHONE_CODE, phoneCode)
                }
            }

            28 -> {
                val accountEditViewModel = target as AccountEditViewModel
                val phoneCode = t as AndroidPhoneCode
                // This is an identity check, as in kind 19, so the same instance is not dispatched
                // twice.
                if (accountEditViewModel.phoneCode !== phoneCode) {
                    accountEditViewModel.phoneCode = phoneCode
                    accountEditViewModel.emitIntentWithData(AccountFormCommand.SET_PHONE_CODE, phoneCode)
                }
            }

        }
    }
}
