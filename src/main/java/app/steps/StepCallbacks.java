package app.steps;

/** Listener of the status dialog a step shows: shown, hidden, paused, and the user asks to retry. */
public interface StepCallbacks {
    void onShow();

    void onHide();

    void onPause();

    void onRefresh();
}
