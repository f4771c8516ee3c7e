/*
 * Lists the stages of a customer's trip screen, from SEARCH to REVIEW_SUMMARY or CANCELLED.
 */
package app.trip.model;

public enum CustomerTripStage {

	SEARCH, COMPLETING_PREVIOUS_ORDER, STARTED, ARRIVED, TRANSFERRING, REVIEW_SUMMARY, CANCELLED
}
