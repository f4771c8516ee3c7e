package contract;

import java.util.function.Consumer;

/**
 * An editable text field: its text, hint, error text and an input pattern; the listener
 * receives each edit and the focus listener each focus change.
 */
public interface TextFieldValue {
    void setValue(Object value);

    void setHint(String hint);

    void setError(String error);

    void setPattern(String pattern);

    void setListener(Consumer<?> listener);

    void setFocusListener(Consumer<?> listener);

    void requestFocus();

    /** The helper text shown under the field. */
    void setAssistiveText(String assistiveText);
}
