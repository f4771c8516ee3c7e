/*
 * Three promo actions: exit, change the code, activate the promo.
 */
package app.event;

public enum PromoAction {
    EXIT,
    CHANGE_CODE,
    ACTIVATE_PROMO,
}
