/*
 * Adds no members; a typed marker over DiffItemContract.
 */
package app.trip.screen2;

import util.compare.DiffItemContract;

public interface FilterItemContract extends DiffItemContract {
}
