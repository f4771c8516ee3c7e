/*
 * Runnable that clears one action on a payment screen by calling updateState(null) on it.
 */
package app.ui.actions;

import app.core3.FlowScreen;

import app.ui.payment.PaymentScreenViewModel;

public final class ResetRunnable implements Runnable {

    public final int kind;

    public final FlowScreen screen;

    public ResetRunnable(FlowScreen flowScreen, int i) {
        this.kind = i;
        this.screen = flowScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FlowScreen flowScreen = this.screen;
        // Kind 0 clears closeAction, and any other kind, negatives included, clears submitAction.
        // The cast fails unless the screen's viewModel is a PaymentScreenViewModel.
        switch (i) {
            case 0:
                ((PaymentScreenViewModel) flowScreen.viewModel).closeAction.updateState(null);
                return;
            default:
                ((PaymentScreenViewModel) flowScreen.viewModel).submitAction.updateState(null);
                return;
        }
    }
}
