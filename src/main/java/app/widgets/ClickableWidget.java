package app.widgets;

import java.util.function.BiConsumer;

/**
 * A view whose actions a presenter listens to: the listener gets the action's id and its new
 * checked state. A null listener stops the reports.
 */
public interface ClickableWidget {
    void setActionListener(BiConsumer listener);
}
