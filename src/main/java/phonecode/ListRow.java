/*
 * Declares no members of its own and only extends DiffItemContract.
 */
package phonecode;

import util.compare.DiffItemContract;

public interface ListRow extends DiffItemContract {}
