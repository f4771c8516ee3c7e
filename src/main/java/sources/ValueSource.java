package sources;

import java.util.function.Consumer;

/**
 * A view of a screen that shows a value the presenter sets; one that the user can change also
 * reports the new value to its listener.
 */
public interface ValueSource {
    void setValue(Object value);

    /** Views that only display a value never call the listener. */
    default void setOnValueChanged(Consumer listener) {
    }
}
