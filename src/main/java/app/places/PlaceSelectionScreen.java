/*
 * Declares an empty marker type that only inherits DiffItemContract.
 */
package app.places;

import util.compare.DiffItemContract;

public interface PlaceSelectionScreen extends DiffItemContract { }
