/*
 * Runnable that clears one field of the TaxiPresenter behind a form by calling updateState(null)
 * on it.
 */
package app.ui.taxi;

import app.options.FormPresenter;

public final class ClearRunnable implements Runnable {
    public final int kind;

    public final FormPresenter form;

    public ClearRunnable(FormPresenter formPresenter, int i) {
        this.kind = i;
        this.form = formPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 clear the vehicle, driver, fare and tip flag fields. Any other kind,
        // negatives included, clears pickupField. The cast fails unless the form's view is a
        // TaxiPresenter.
        switch (this.kind) {
            case 0:
                ((TaxiPresenter) this.form.view).vehicleField.updateState(null);
                return;
            case 1:
                ((TaxiPresenter) this.form.view).driverField.updateState(null);
                return;
            case 2:
                ((TaxiPresenter) this.form.view).fareField.updateState(null);
                return;
            case 3:
                ((TaxiPresenter) this.form.view).tipFlag.updateState(null);
                return;
            default:
                ((TaxiPresenter) this.form.view).pickupField.updateState(null);
                return;
        }
    }
}
