package app.ui.widget;

import java.util.function.Consumer;

/**
 * A widget that shows a value and reports the user's changes of it to the bound listener.
 */
public interface ValueWidget {
    void bindListener(Consumer listener);

    void setValue(Object value);
}
