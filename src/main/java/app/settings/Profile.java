package app.settings;

import java.util.function.Consumer;

/**
 * A bound view of a screen: the presenter sets its value, shows or hides it, enables it and
 * listens to what the user enters.
 */
public interface Profile extends sm.MutableValue {
    void setValue(Object value);

    void setListener(Consumer listener);

    default void setEnabled(boolean enabled) {
    }

    default void setVisible(boolean visible) {
    }
}
