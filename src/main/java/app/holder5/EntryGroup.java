package app.holder5;

import java.util.List;

import util.compare.Item;

/**
 * One section of a grouped list: its header item and its entries. The entries are also readable
 * as first, the name some callers use.
 */
public final class EntryGroup {
    public final Item item;
    public final List entries;
    public final List first;

    public EntryGroup(Item item, List entries) {
        this.item = item;
        this.entries = entries;
        this.first = entries;
    }
}
