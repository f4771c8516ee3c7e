/*
 * List row for the add-new-place entry. It never reports identity or content equality with any
 * other item.
 */
package app.places;

import util.compare.Item;

public final class AddNewPlaceItem implements PlaceListItem {
    
    @Override
    public Object getType() {
        return PlaceSheetType.ADD_NEW_PLACE;
    }

    @Override
    public boolean isSameItem(Item other) {
        return false;
    }

    @Override
    public boolean hasSameContent(Item other) {
        return false;
    }
    
}
