package app.ui.widget;

import java.util.function.Consumer;

import app.view.WebContentView;

/**
 * A widget that shows a value and reports the user's changes of it to the bound listener.
 */
public interface ValueWidget extends WebContentView<Object> {
    void bindListener(Consumer listener);

    void setValue(Object value);
}
