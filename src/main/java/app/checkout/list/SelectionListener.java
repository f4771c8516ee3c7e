/*
 * Adds nothing to DiffItemContract; it only gives the type a name in this package.
 */
package app.checkout.list;

import util.compare.DiffItemContract;

public interface SelectionListener extends DiffItemContract {}
