/*
 * A callback that, when run, marks its PlaceEditPresenter as saving and then closes it.
 */
package app.presenters;

import app.callbacks.Callback;

public final class ResumeRunnable implements Callback {
    public final int mode;
    public final PlaceEditPresenter presenter;

    public ResumeRunnable(PlaceEditPresenter presenter, int i) {
        mode = i;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Both cases set saving to true before calling close(), so the mode given does not change
        // the outcome.
        switch (mode) {
            case 0: {
                PlaceEditPresenter presenter = this.presenter;
                presenter.saving = true;
                presenter.close();
                return;
            }
            default: {
                PlaceEditPresenter presenter = this.presenter;
                presenter.saving = true;
                presenter.close();
                return;
            }
        }
    }
}
