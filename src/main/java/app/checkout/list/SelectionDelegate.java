/*
 * Adds nothing to DiffComparator; it only gives the type a name in this package.
 */
package app.checkout.list;

import util.compare.DiffComparator;

public interface SelectionDelegate extends DiffComparator {}
