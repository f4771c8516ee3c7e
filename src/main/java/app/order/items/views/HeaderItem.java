package app.order.items.views;

import java.util.function.Consumer;

/**
 * A header of the order screen's item list; it shows the pickup ETA label (null shows none) and
 * hands each new label to the view bound to it.
 */
public class HeaderItem {
    private Object eta;
    private Consumer<Object> view;

    public Object getEta() {
        return eta;
    }

    public void setEta(Object eta) {
        this.eta = eta;
        if (view != null) {
            view.accept(eta);
        }
    }

    /** Binds the view that shows the label; it gets the current label at once. */
    public void bind(Consumer<Object> view) {
        this.view = view;
        if (view != null) {
            view.accept(eta);
        }
    }
}
