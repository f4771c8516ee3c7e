package app.ui.list;

/** An item of a list that the list's diff can compare: the same item (identity) and the same content. */
public interface ListItem {

    /** The item's kind, so items of different kinds are never the same. */
    Object getType();

    boolean isSameItem(ListItem item);

    boolean isSameContent(ListItem item);
}
