package listing;

import java.util.List;

/** A list screen's view: the list widget that shows the items and scrolls to a position. */
public class ListingView {
    /** The list widget: its items and the position it shows. */
    public interface ItemList {
        void setItems(List<?> items);

        void setPosition(Object position);
    }

    public final ItemList list;

    public ListingView(ItemList list) {
        this.list = list;
    }
}
