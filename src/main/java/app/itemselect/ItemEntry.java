package app.itemselect;

/** One selectable entry of a group in the item list (the rows wrap it with the group's options). */
public final class ItemEntry {
}
