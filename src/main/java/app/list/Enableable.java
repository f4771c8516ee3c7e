/*
 * Diff item contract that also reports whether the item is enabled.
 */
package app.list;

import util.compare.DiffItemContract;

public interface Enableable extends DiffItemContract {
    boolean isEnabled();
}
