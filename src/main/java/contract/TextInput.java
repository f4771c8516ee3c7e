package contract;

import java.util.function.Consumer;

/** A text entry field of a form: its value, hints, error, allowed pattern, focus and change listeners. */
public interface TextInput {

    void setValue(Object value);

    void setChangeListener(Consumer listener);

    void setFocusListener(Consumer listener);

    void showError(String error);

    void showHint(String hint);

    void setTopHint(String hint);

    /** The regular expression the text must match; null removes it. */
    void setPattern(String pattern);

    void requestInputFocus();
}
