/*
 * Holds every ViewState constant as an EntryList built once at class load.
 */
package app.customer.ui;

import app.enums.EntryList;
import app.support.EnumSupport;
import app.viewstate.ViewState;

public abstract class ViewStateRegistry {
   public static final EntryList viewStates = EnumSupport.entriesOf(ViewState.values());
}
