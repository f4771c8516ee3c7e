package app.views;

import java.util.function.Consumer;

/** A list view bound by ListPresenter: it reports its events to the listener set here, on the main thread. */
public interface MainThreadExecutor {
    /** null removes the listener. */
    void setListener(Consumer<Object> listener);
}
