package app.items;

/** A row view of an item list: its icon, badge and main text (see ui.ListItemHolder). */
public interface ListItemView {
}
