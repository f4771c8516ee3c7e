package app.route;

import overlay.OverlayGroup;

/**
 * Overlay group that holds the route listener's single map overlay.
 */
public final class LocationIntentReceiver extends OverlayGroup {
    public LocationIntentReceiver(int type, boolean flag) {
        super(type, flag);
    }
}
