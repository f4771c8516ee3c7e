/*
 * Runs one of several trip-screen actions on a TripFragment, chosen by flag. Flags 0 and 2 both
 * hide the processing progress, and flag 1 refreshes the trip UI.
 */
package app.order.status;

import app.api.TripState;
import app.text.TransportTypes;
import app.ui.model.TripScreenCommand;

import functions.Action;

public final class ProgressRunnable implements Action {
    public final int flag;
    public final TripFragment host;

    public ProgressRunnable(TripFragment host, int value) {
        this.flag = value;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (flag) {
            case 0:
                host.set(TripScreenCommand.SHOW_PROCESSING_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                host.refreshTripUi();
                return;
            case 2:
                host.set(TripScreenCommand.SHOW_PROCESSING_PROGRESS, Boolean.FALSE);
                return;
            default:
                // Any other flag refreshes only while the trip's status is in neither the finished
                // nor the cancelled set.
                TripState tripState = host.getTrip().getOrderStatus();
                if (!TransportTypes.finishedStates.contains(tripState) && !TransportTypes.cancelledStates.contains(tripState)) {
                    host.refreshTripUi();
                }
                return;
        }
    }
}
