package app.list;

import app.ui6.GroupPresenter;
import app.ui6.HeaderField;
import util.compare.Position;

/** The item shown at an adapter position of a list, looked up the way a row click looks it up. */
public final class ListItems {
    private ListItems() {
    }

    /**
     * A flat SimpleListAdapter gives its field's entry at the position's index; a GroupedListAdapter
     * gives its group presenter's entry at the position.
     */
    public static Object itemAt(BaseListAdapter adapter, int adapterPosition) {
        Position position = adapter.getItemPosition(adapterPosition);
        if (adapter instanceof SimpleListAdapter) {
            HeaderField field = (HeaderField) ((SimpleListAdapter) adapter).items.delegate;
            return field.entries.get(position.index);
        }
        GroupPresenter presenter = (GroupPresenter) ((GroupedListAdapter) adapter).groups.delegate;
        return presenter.groups.getEntryAt(position);
    }
}
