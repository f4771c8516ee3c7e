/*
 * Marker interface adding nothing beyond DiffItemContract.
 */
package app.model.base;

import util.compare.DiffItemContract;

public interface ServiceContract extends DiffItemContract {
    
}
