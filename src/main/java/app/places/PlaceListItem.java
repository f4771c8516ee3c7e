/*
 * Common marker type for place-list rows; it adds nothing to Item.
 */
package app.places;

import util.compare.Item;

public interface PlaceListItem extends Item {
}
