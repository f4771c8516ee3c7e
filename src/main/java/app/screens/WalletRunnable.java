/*
 * Holds completion actions for WalletTopUpPresenter. Type 0 finishes the screen unless the
 * provider is one of the two Apple Pay variants, in which case the screen stays open. Any other
 * type ends a confirmation in progress: confirmed is reset, progress is hidden and confirm is
 * enabled again, the reverse of WalletActionHandler type 3.
 */
package app.screens;

import app.api.Provider;

import app.phone.WalletPaymentCommand;

import functions.Action;

public final class WalletRunnable implements Action {
    public final int type;
    public final WalletTopUpPresenter presenter;

    public WalletRunnable(WalletTopUpPresenter walletTopUpPresenter, int i) {
        this.type = i;
        this.presenter = walletTopUpPresenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WalletTopUpPresenter walletTopUpPresenter = this.presenter;
                // Both Apple Pay providers return here without finishing, and every other provider
                // finishes the screen.
                if (walletTopUpPresenter.params.provider == Provider.BY_NATIVE_APPLE_PAY || walletTopUpPresenter.params.provider == Provider.BY_STRIPE_APPLE_PAY) {
                    return;
                }
                walletTopUpPresenter.finish2();
                return;
            default:
                WalletTopUpPresenter walletTopUpPresenter2 = this.presenter;
                walletTopUpPresenter2.confirmed = false;
                walletTopUpPresenter2.emitIntentWithData(WalletPaymentCommand.SHOW_PROGRESS, Boolean.FALSE);
                // confirmed was just reset to false, so this passes true and the confirm control
                // is enabled.
                Boolean bool = !walletTopUpPresenter2.confirmed;
                walletTopUpPresenter2.emitIntentWithData(WalletPaymentCommand.ENABLE_CONFIRM, bool);
                return;
        }
    }
}
