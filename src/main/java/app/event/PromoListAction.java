/*
 * Three promo-list actions: exit, add a promo, select a coupon.
 */
package app.event;

public enum PromoListAction {
    EXIT,
    ADD_PROMO,
    SELECT_COUPON,
}
