/*
 * Marker interface that extends DiffItemContract without adding members.
 */
package app.order4;

import util.compare.DiffItemContract;

public interface OrderItemComponent extends DiffItemContract {
}
