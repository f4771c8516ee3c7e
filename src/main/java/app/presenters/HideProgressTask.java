/*
 * Runs one deferred step on a PageHost, chosen by the type given at construction. Types 0 and 1
 * both turn the SHOW_PROGRESS state off through setState. Any other type, negative values
 * included, dismisses the host instead.
 */
package app.presenters;

import app.ui.model.CancellationCommand;
import functions.Action;

public final class HideProgressTask implements Action {
    public final int type;
    public final PageHost presenter;

    public HideProgressTask(PageHost presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.presenter.setState(CancellationCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                this.presenter.setState(CancellationCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                this.presenter.dismiss();
                return;
        }
    }
}
