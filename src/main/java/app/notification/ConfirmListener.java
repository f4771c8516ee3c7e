/*
 * Marker interface that extends DiffItemContract without adding any members.
 */
package app.notification;

import util.compare.DiffItemContract;

public interface ConfirmListener extends DiffItemContract {
}
