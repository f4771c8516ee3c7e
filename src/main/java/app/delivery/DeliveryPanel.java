package app.delivery;

import app.map.LocationLayer;
import app.message.Location2;

/**
 * The main screen's delivery panel: the courier's last location, the clock that tells whether it is
 * stale, and the map layer that shows it. update redraws the panel.
 */
public abstract class DeliveryPanel {
    public Location2 location;
    public Object clock;
    public LocationLayer locationLayer;

    /** Redraws the panel; with force even when nothing changed. */
    public abstract void update(boolean force);
}
