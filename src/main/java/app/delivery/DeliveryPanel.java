package app.delivery;

import app.common.Clock;
import app.map.LocationLayer;
import app.message.Location2;

/**
 * The main screen's location panel: the device's last location (DeliveryEventHandler 19), the clock
 * that tells whether it is stale, and the map layer that shows it. update redraws the panel.
 */
public class DeliveryPanel {
    public Location2 location;
    public Object clock;
    public LocationLayer locationLayer;

    public DeliveryPanel(Clock clock) {
        this.clock = clock;
        this.locationLayer = new LocationLayer();
    }

    /** Redraws the panel; with force even when nothing changed. Its layer is its only part in this build. */
    public void update(boolean force) {
    }
}
