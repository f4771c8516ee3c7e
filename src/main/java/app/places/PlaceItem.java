/*
 * Wraps a PlaceData for list diffing. isEqual compares addresses and isSimilar compares messages,
 * both through Objects.equals, and both return false for anything that is not a PlaceItem.
 */
package app.places;

import aq.PlaceData;
import util.compare.AbstractEquality;

import java.util.Objects;

public final class PlaceItem extends AbstractEquality {
    public final PlaceData data;

    public PlaceItem(PlaceData data) {
        this.data=data;
    }

    @Override
    public boolean isSimilar(AbstractEquality ai) {
        if(ai instanceof PlaceItem) {
            PlaceItem item = (PlaceItem)ai;
            return Objects.equals(data.message,item.data.message);
        }
        return false;
    }

    @Override
    public boolean isEqual(AbstractEquality ai) {
        if(ai instanceof PlaceItem) {
            PlaceItem item = (PlaceItem)ai;
            // Example: two items with the same address but different messages give isEqual true
            // and isSimilar false.
            return Objects.equals(data.address,item.data.address);
        }
        return false;
    }
    
}
