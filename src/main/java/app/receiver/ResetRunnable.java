/*
 * Runnable whose index picks which PaymentScreenViewModel action on the owner's view model
 * receives updateState(null): index 0 is cancel, 1 is retry, 2 is close, and any other value is
 * submit. Each run casts the owner's viewModel, so it must be a PaymentScreenViewModel or a
 * ClassCastException is thrown.
 */
package app.receiver;

import app.core3.FlowScreen;
import app.ui.payment.PaymentScreenViewModel;

public final class ResetRunnable implements Runnable {
    public final int index;
    public final FlowScreen owner;

    public ResetRunnable(FlowScreen owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ((PaymentScreenViewModel)this.owner.viewModel).cancelAction.updateState(null);
                return;
            case 1:
                ((PaymentScreenViewModel)this.owner.viewModel).retryAction.updateState(null);
                return;
            case 2:
                ((PaymentScreenViewModel)this.owner.viewModel).closeAction.updateState(null);
                return;
            // Index 3 and every other value, including negative ones, land here, so submit is the
            // fallback.
            default:
                ((PaymentScreenViewModel)this.owner.viewModel).submitAction.updateState(null);
        }
    }
}
