package app.session2;

/** A presenter that sends commands with their data to its screen's view. */
public interface ScreenPresenter {
    void emit(Enum command, Object data);
}
