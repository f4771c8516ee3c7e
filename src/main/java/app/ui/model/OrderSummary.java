/*
 * Holds items, a count passed in separately rather than taken from items.size(), and a boxed
 * timestamp that may be null.
 */
package app.ui.model;

import java.util.ArrayList;
import java.util.List;

public final class OrderSummary {
    public final List items;
    public final int count;
    public final Long timestamp;

    public OrderSummary(ArrayList items, int count, Long timestamp) {
        this.items = items;
        this.count = count;
        this.timestamp = timestamp;
    }
}
