/*
 * Six service-screen commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum ServiceScreenCommand {
    SET_MEASURE,
    SHOW_SERVICE_INFO,
    SHOW_PAYMENT_INFO,
    SHOW_ESTIMATION_COST,
    SHOW_TARIFFS,
    SHOW_SERVICE_IMAGE
}
