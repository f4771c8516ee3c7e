package app.sorting;

/**
 * An item of a SortedItemList: key is its current sort state and value the state it was last sorted
 * by. refresh records the current state as sorted.
 */
public class SortedItem {
    public Object key;
    public Object value;

    public SortedItem(Object state) {
        this.key = state;
        this.value = state;
    }

    public void refresh() {
        value = key;
    }
}
