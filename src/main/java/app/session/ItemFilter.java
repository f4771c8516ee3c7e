/*
 * Adds no members of its own to DiffItemContract.
 */
package app.session;

import util.compare.DiffItemContract;

public interface ItemFilter extends DiffItemContract {
}
