package app.views;

/** A text input view. */
public interface InputView {
    /** Closes the on-screen keyboard if it is open for this input. */
    void hideKeyboard();
}
