/*
 * The step a closing order screen asks for. OrderEventHandler kind 4 maps EXIT to step 5 and every
 * other value to step 1.
 */
package app.orderstate;

public enum NavigationAction {
    NONE,
    BACK,
    EXIT,
    RECREATE_ORDER,
    PICKUP_LOCATION;
}
