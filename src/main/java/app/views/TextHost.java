package app.views;

import java.util.function.Consumer;

/**
 * A view holding editable text: the change listener receives each new text, the focus listener
 * whether the view has focus. Null detaches a listener.
 */
public interface TextHost {
    void setChangeListener(Consumer<?> listener);

    void setFocusListener(Consumer<?> listener);
}
