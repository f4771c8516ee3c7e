package app.order.items.views;

import java.util.ArrayList;
import java.util.List;

/** The order list's section of fee notices: the items it shows and whether it is shown. */
public class FeeSection {
    public final List<Object> items = new ArrayList<>();
    public boolean visible;

    /** Replaces the shown items. */
    public void setItems(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
