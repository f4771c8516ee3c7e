/*
 * Holds every PlaceSheetType constant as an EntryList built once at class load.
 */
package app.customer.ui;

import app.enums.EntryList;
import app.places.PlaceSheetType;
import app.support.EnumSupport;

public abstract class ScreenStateRegistry {
   public static final EntryList placeSheetTypes = EnumSupport.entriesOf(PlaceSheetType.values());
}
