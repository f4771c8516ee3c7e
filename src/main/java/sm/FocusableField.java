package sm;

/**
 * An input field of a form that can be given the focus.
 */
public interface FocusableField {
    void requestFocus();
}
