/*
 * A header row of a fare list. Two headers are the same entry when their orderId values are equal,
 * and two null ids count as equal. They need redrawing only when their titles differ.
 */
package app.fare2;

import java.util.Objects;

import app.message.Address2;

import util.compare.Item;

public final class HeaderItem implements Item {

    public final Address2 orderId;
    public final String title;

    public HeaderItem(String title, Address2 orderId) {
        this.orderId = orderId;
        this.title = title;
    }

    @Override
    public final Object getType() {
        return FareItemType.HEADER;
    }

    @Override
    public final boolean isSameItem(Item o) {
        return Objects.equals(orderId, ((HeaderItem) o).orderId);
    }

    @Override
    public final boolean hasSameContent(Item o) {
        return Objects.equals(title, ((HeaderItem) o).title);
    }
}
