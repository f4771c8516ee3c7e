/*
 * Defines what the waypoint presenter needs from one edit step. prepare runs when the presenter
 * subscribes and release when it finishes, both doing nothing by default. getIndex selects the
 * list slot, and the two source methods feed address queries.
 */
package app.pickup2;

import reactive.ActivityObservable;
import app.ui.model.FocusState;
import app.ui.model.OrderScreenCommand;

public interface WaypointStep {
    default void prepare() {
    }

    void refreshState();

    default void release() {
    }

    FocusState getDestinationState();

    OrderScreenCommand getDestinationAction();

    FocusState getPickupState();

    int getIndex();

    ActivityObservable withPrimarySource(ActivityObservable activityObservable);

    ActivityObservable withSecondarySource(ActivityObservable activityObservable);
}
