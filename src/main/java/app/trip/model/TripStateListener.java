/*
 * Marker interface that adds nothing to DiffItemContract, giving trip state items their own type.
 */
package app.trip.model;

import util.compare.DiffItemContract;

public interface TripStateListener extends DiffItemContract {}
