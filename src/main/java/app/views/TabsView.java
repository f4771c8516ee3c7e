package app.views;

import java.util.function.Consumer;

/** A row of tabs; the listener receives the selected tab, null detaches it. */
public interface TabsView {
    void setListener(Consumer<Object> listener);
}
