/*
 * A callback that, when run, asks its PaymentPresenter to emit SHOW_COUPON_ADDING with
 * Boolean.FALSE as data. PaymentPresenter passes mode 0 of it to FinallyCompletable as the last
 * stage of its coupon request chain.
 */
package app.presenters;

import app.callbacks.Callback;
import app.ui.model.CouponCommand;

public final class CouponAddingRunnable implements Callback {
    public final int mode;
    public final PaymentPresenter presenter;

    public CouponAddingRunnable(PaymentPresenter presenter, int i) {
        mode = i;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Both cases emit the same command and value, so the mode given has no effect on what
        // runs.
        switch (mode) {
            case 0: {
                CouponCommand command = CouponCommand.SHOW_COUPON_ADDING;
                Boolean b = Boolean.FALSE;
                this.presenter.emitIntentWithData(command, b);
                return;
            }
            default: {
                CouponCommand command = CouponCommand.SHOW_COUPON_ADDING;
                Boolean b = Boolean.FALSE;
                this.presenter.emitIntentWithData(command, b);
                return;
            }
        }
    }
}
