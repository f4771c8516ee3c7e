package app.controls;

import java.util.function.Consumer;

/**
 * A view field that shows a value of type T and reports the values the user sets.
 */
public interface InputField<T> {
    void setValue(T value);

    void setListener(Consumer listener);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
