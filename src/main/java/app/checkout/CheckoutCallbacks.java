/*
 * Marker interface that adds no members of its own to DiffItemContract.
 */
package app.checkout;

import util.compare.DiffItemContract;

public interface CheckoutCallbacks extends DiffItemContract {
}
