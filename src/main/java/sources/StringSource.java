package sources;

import java.util.function.Consumer;

/**
 * A bound value of a screen: the presenter sets it, shows or hides it, enables it and listens to
 * changes the user makes.
 */
public interface StringSource<T> {
    void setValue(T value);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void setListener(Consumer<T> listener);
}
