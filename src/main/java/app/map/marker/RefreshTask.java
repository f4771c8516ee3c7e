/*
 * Runnable whose mode picks the work on an OrderRouteController: mode 0 switches the controller to
 * mode 2 and refits the camera with queue false when the stored location is recent; any other mode
 * just refits with queue true.
 */
package app.map.marker;
import app.map.marker.OrderRouteController;

import app.message.Location2;

import app.util3.ClockOffset;

public final class RefreshTask implements Runnable {

    public final int mode;
    public final OrderRouteController owner;

    public RefreshTask(OrderRouteController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Location2 location = (Location2) owner.currentLocation;
                if (location != null) {
                    ClockOffset timeProvider = (ClockOffset) owner.clock;
                    // only react to a location that is less than 30 minutes old
                    if (location.time > timeProvider.currentTime() - 1800000L) {
                        OrderRouteController item = owner;
                        item.setMode(2);
                        item.routeActive = false;
                        item.updateCamera(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                owner.updateCamera(true);
                return;
        }
    }
}
