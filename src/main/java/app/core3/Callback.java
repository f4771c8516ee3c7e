/*
 * A marker interface that adds no members beyond those it inherits from DiffItemContract.
 */
package app.core3;

import util.compare.DiffItemContract;

public interface Callback extends DiffItemContract {

}
