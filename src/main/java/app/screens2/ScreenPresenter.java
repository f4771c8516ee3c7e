package app.screens2;

/** A presenter that redraws its screen from its current state on request. */
public interface ScreenPresenter {
    void updateUi();
}
