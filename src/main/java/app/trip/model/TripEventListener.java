/*
 * Marker interface that adds nothing to DiffItemContract, giving trip events a type of their own.
 */
package app.trip.model;

import util.compare.DiffItemContract;

public interface TripEventListener extends DiffItemContract {}
