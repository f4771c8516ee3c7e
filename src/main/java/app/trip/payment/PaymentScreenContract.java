/*
 * Marker interface that adds no members to DiffItemContract.
 */
package app.trip.payment;

import util.compare.DiffItemContract;

public interface PaymentScreenContract extends DiffItemContract {
}
