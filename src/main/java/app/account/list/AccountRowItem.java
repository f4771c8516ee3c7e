/*
 * Marker type for account list rows; it adds nothing to DiffItemContract.
 */
package app.account.list;

import util.compare.DiffItemContract;

public interface AccountRowItem extends DiffItemContract {
}
