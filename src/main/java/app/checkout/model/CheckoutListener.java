/*
 * Adds nothing to DiffItemContract; it only gives the type a name in this package.
 */
package app.checkout.model;

import util.compare.DiffItemContract;

public interface CheckoutListener extends DiffItemContract {}
