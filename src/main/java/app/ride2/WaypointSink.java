/*
 * Row-holder type that RideEventHandler.dispatch receives and casts to AddressCellViewHolder2.
 */
package app.ride2;

import util.compare.DiffItemContract;

public interface WaypointSink extends DiffItemContract {
}
