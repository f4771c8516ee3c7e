/*
 * Stages of an active trip: the middle of CustomerTripStage, without SEARCH, REVIEW_SUMMARY or
 * CANCELLED.
 */
package app.trip.model;

public enum TripStage {

	COMPLETING_PREVIOUS_ORDER, STARTED, ARRIVED, TRANSFERRING
}
