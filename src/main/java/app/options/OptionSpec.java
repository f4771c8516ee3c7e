/*
 * Marker interface that adds nothing to DiffItemContract.
 */
package app.options;

import util.compare.DiffItemContract;

public interface OptionSpec extends DiffItemContract {
}
