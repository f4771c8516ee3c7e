/*
 * Three order-status commands; reordering them changes their ordinal() values.
 */
package app.ui.model;

public enum OrderStatusCommand {
    RECREATE_ORDER_FAILED,
    ORDER_WAS_REASSIGNED,
    DRIVER_WAS_UNASSIGNED
}
