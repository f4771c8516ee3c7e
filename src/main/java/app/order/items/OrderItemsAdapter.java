package app.order.items;

import java.util.ArrayList;
import java.util.List;

import app.order.items.views.FeeSection;
import app.order.items.views.HeaderItem;
import app.waypoints.Waypoints;

/**
 * The order screen's list of items: a header (it shows the pickup ETA), the route's waypoints and the
 * fee notices section. The screen replaces the items with update() and then asks for a refresh.
 */
public final class OrderItemsAdapter {

    public final Waypoints waypoints;
    /** The stream of pickup ETAs the screen shows in the header. */
    public final Object pickupEta;
    public final ArrayList<HeaderItem> headers = new ArrayList<>();
    public final Object feeSection = new FeeSection();
    private final ArrayList<Object> items = new ArrayList<>();
    /** How many times the list was refreshed since it was made; a bound view redraws when it changes. */
    public int version;

    public OrderItemsAdapter(Waypoints waypoints, Object pickupEta) {
        this.waypoints = waypoints;
        this.pickupEta = pickupEta;
        headers.add(new HeaderItem());
    }

    public List<Object> items() {
        return items;
    }

    /** Replaces the shown items; the flags say which parts changed (headers, route, fees) and are kept by the view. */
    public void update(List<?> newItems, boolean headersChanged, boolean routeChanged, boolean feesChanged) {
        items.clear();
        items.addAll(newItems);
    }

    public void refresh() {
        version++;
    }

    /** Empties the list when the screen finishes. */
    public void clear() {
        items.clear();
        for (HeaderItem header : headers) {
            header.setEta(null);
        }
        ((FeeSection) feeSection).setItems(new ArrayList<>());
        version++;
    }
}
