/*
 * List row for a saved place, holding its display name and address next to the SavedPlace. Two
 * rows count as the same when their placeIds match. Their content counts as unchanged only when
 * both name and address match, and rows of other classes never match.
 */
package app.places;

import app.places.suggest.SavedPlace;
import util.compare.Item;

import java.util.Objects;

public final class SavedPlaceItem implements PlaceListItem {
    
    public final SavedPlace data;
    public final String name,address;
    public final int placeId;
    
    public SavedPlaceItem(SavedPlace place, String name, String address) {
        // placeId is read from place first, so a null place throws NullPointerException here. The
        // id is stored as an int at construction and used for identity checks.
        placeId = place.placeId;
        data=place;
        this.name=name;
        this.address=address;
    }
    
    @Override
    public boolean isSameItem(Item other) {
        if(other instanceof SavedPlaceItem) {
            SavedPlaceItem item = (SavedPlaceItem)other;
            return this.placeId==item.placeId;
        }
        return false;
    }

    @Override
    public boolean hasSameContent(Item other) {
        if(other instanceof SavedPlaceItem) {
            SavedPlaceItem item = (SavedPlaceItem)other;
            // Example: same placeId with a renamed title gives isSameItem true and hasSameContent
            // false.
            return Objects.equals(name,item.name) && Objects.equals(address,item.address);
        }
        return false;
    }

    
    @Override
    public Object getType() {
        return PlaceSheetType.PLACE_INFO;
    }
}
