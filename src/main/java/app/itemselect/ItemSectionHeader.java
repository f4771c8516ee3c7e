package app.itemselect;

import app.message.GroupStyle;

/** The header row of one section of the item list: the group's name and look. */
public final class ItemSectionHeader {
    public final String name;
    public final GroupStyle style;

    public ItemSectionHeader(String name, GroupStyle style) {
        this.name = name;
        this.style = style;
    }
}
