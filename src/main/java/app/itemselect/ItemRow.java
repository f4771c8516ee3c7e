package app.itemselect;

import app.message.GroupOptions;

/** One selectable row of the item list: the entry and the options of the group it belongs to. */
public final class ItemRow {
    public final ItemEntry entry;
    public final GroupOptions options;

    public ItemRow(ItemEntry entry, GroupOptions options) {
        this.entry = entry;
        this.options = options;
    }
}
