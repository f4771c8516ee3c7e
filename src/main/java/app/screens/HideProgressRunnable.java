/*
 * Clears the busy state on a ProfileMergePresenter; both type 0 and every other type call
 * setBusy(false).
 */
package app.screens;

public final class HideProgressRunnable implements z50.a_2 {
    public final int type;
    public final ProfileMergePresenter presenter;

    public HideProgressRunnable(ProfileMergePresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The type only tells apart the check call (0) from the submit call (1); both branches do
        // the same thing.
        switch (this.type) {
            case 0: {
                this.presenter.setBusy(false);
                break;
            }
            default: {
                this.presenter.setBusy(false);
            }
        }
    }
}
