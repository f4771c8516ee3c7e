/*
 * Builds a MapOverlay from a string, another overlay and a key.
 */
package app.mapview;

import app.key.BaseKey;

public interface OverlayFactory {
    MapOverlay createOverlay(final String string, final MapOverlay mapOverlay, final BaseKey img);
}
