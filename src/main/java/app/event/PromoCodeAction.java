/*
 * Three actions, like PromoAction but activating a coupon instead.
 */
package app.event;

public enum PromoCodeAction {
    EXIT,
    CHANGE_CODE,
    ACTIVATE_COUPON,
}
