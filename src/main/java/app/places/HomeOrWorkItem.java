/*
 * List row for a saved home or work place, picked by an int type. It never matches any other item
 * by identity or content.
 */
package app.places;

import util.compare.Item;

public final class HomeOrWorkItem implements PlaceListItem {
    
    /**
     * IconUpdater compares this value with DataType.matches against 1 for home and 2 for work.
     */
    public final int type;
    
    public HomeOrWorkItem(int type) {
        this.type=type;
    }
    
    @Override
    public boolean isSameItem(Item other) {
        return false;
    }

    @Override
    public boolean hasSameContent(Item other) {
        return false;
    }
    
    @Override
    public Object getType() {
        return PlaceSheetType.PLACE_INFO;
    }
}
