package app.widgets;

import app.view.Toggleable;

/**
 * A widget that shows one value and can be switched on, off, shown or hidden. Widgets that run an action or
 * report changes take the action or listener; others ignore it.
 */
public interface Settings2 extends Toggleable, sm.MutableValue {

    void setValue(Object value);

    default void setAction(Runnable action) {
    }

    /** Runs the task on the widget's main thread; by default right here. */
    default void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /** The listener that the widget's changes go to; null detaches it. */
    default void setListener(Object listener) {
    }
}
