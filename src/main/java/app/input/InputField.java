package app.input;

/**
 * A text input of a screen as its presenter configures it.
 */
public interface InputField {
    void requestFocus();

    void setHint(String hint);

    /** One of the EditorInfo.IME_ACTION_* values. */
    void setImeOption(int imeOption);

    /** One of the InputType combinations. */
    void setInputType(int inputType);
}
