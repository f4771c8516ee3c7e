package app.listpage;

import java.util.function.Consumer;
import pageevents.PageChangeListener;

/** An action of the list page screen; kind tells the call site. */
public final class ListPageAction implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ListPageAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // kind 0: the presenter's current page value is shown by the list page screen.
        if (kind == 0 && target instanceof PageChangeListener) {
            ((PageChangeListener) target).onPageChanged(value);
        }
    }
}
