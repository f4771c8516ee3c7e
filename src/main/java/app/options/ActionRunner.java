/*
 * Runs one of four presenter updates on the OptionsFragment held as a FormPresenter's view, chosen
 * by the action code given at construction.
 */
package app.options;

public final class ActionRunner implements Runnable {
    public final int action;
    public final FormPresenter fragment;

    public ActionRunner(FormPresenter formPresenter, int i) {
        this.action = i;
        this.fragment = formPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 updates onConfirm, 1 updates onCancel, 2 updates onRetry, and any other value
        // updates onDismiss, each with a null state.
        switch (this.action) {
            case 0:
                ((OptionsFragment) this.fragment.view).onConfirm.updateState(null);
                break;
            case 1:
                ((OptionsFragment) this.fragment.view).onCancel.updateState(null);
                break;
            case 2:
                ((OptionsFragment) this.fragment.view).onRetry.updateState(null);
                break;
            default:
                ((OptionsFragment) this.fragment.view).onDismiss.updateState(null);
                break;
        }
    }
}
