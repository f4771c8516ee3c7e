/*
 * Holds all items, the selected ones and a multiple-choice flag; both collections are stored as
 * given, not copied.
 */
package app.ui.model;

import java.util.Collection;

public final class ItemsSelection {
    public final Collection items;
    public final Collection selectedItems;
    public final boolean isMultiple;

    public ItemsSelection(Collection items, Collection selectedItems, boolean isMultiple) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.isMultiple = isMultiple;
    }
}
