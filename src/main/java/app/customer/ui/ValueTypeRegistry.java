/*
 * Holds every FareItemType constant as an EntryList built once at class load.
 */
package app.customer.ui;

import app.enums.EntryList;
import app.fare2.FareItemType;
import app.support.EnumSupport;

public abstract class ValueTypeRegistry {
   public static final EntryList fareItemTypes = EnumSupport.entriesOf(FareItemType.values());
}
