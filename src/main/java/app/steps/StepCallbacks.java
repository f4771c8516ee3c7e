package app.steps;

/** Listener of the status dialog a step shows: shown, hidden, paused, and the user asks to retry. */
public interface StepCallbacks {
    void onShow();

    void onHide();

    void onPause();

    void onRefresh();

    /** The work behind the dialog's first line (a reload, say); null when the step has none. */
    default reactive.Completable getTitle() {
        return null;
    }

    /** The work behind the dialog's second line; null when the step has none. */
    default reactive.Completable getSubtitle() {
        return null;
    }
}
