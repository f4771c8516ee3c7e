package listevents;

/**
 * Told of changes to an observed list: an item changed, items were inserted or removed. The flag
 * and the list (or items) come from the list that changed.
 */
public interface ListChangeListener {
    void onItemChanged(boolean flag, Object items);

    void onItemsInserted(boolean flag, Object items);

    void onItemsRemoved(boolean flag, Object items);
}
