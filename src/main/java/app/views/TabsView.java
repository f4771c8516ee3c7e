package app.views;

import java.util.function.Consumer;

import kotlin.Triple;

/**
 * A card of three parts, the view of a TabsPresenter: the listener receives its taps (null detaches
 * it), and its parts (image, title, message) are what the presenter's three children show.
 */
public interface TabsView {
    void setListener(Consumer<Object> listener);

    Triple<Object, Object, Object> parts();
}
