/*
 * A list header row with a numeric id and a title; diff code treats two headers as the same item
 * only when their ids match.
 */
package app.messaging;

import util.compare.Item;

public final class HeaderItem implements Item {
    public final long id;
    public final String title;

    public HeaderItem(String str, long j) {
        this.id = j;
        this.title = str;
    }

    @Override
    public final Object getType() {
        return ItemType.HEADER;
    }

    @Override
    public final boolean isSameItem(Item item) {
        if (!(item instanceof HeaderItem)) {
            return false;
        }
        if (this.id == ((HeaderItem) item).id) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSameKind(Item item) {
        // Returns true for any argument, including items that are not headers.
        return true;
    }
}
