/*
 * Diff item contract for trip entries; it declares nothing more.
 */
package app.trip;

import util.compare.DiffItemContract;

public interface TripCallback extends DiffItemContract {

}
