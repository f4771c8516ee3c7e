/*
 * Declares no members and only narrows ItemCallback under another name.
 */
package app.fare2;

import util.compare.ItemCallback;

public interface FareItemMarker extends ItemCallback {
}
