/*
 * Six promo-code commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum PromoCodeCommand {
    SET_CLOSE_BUTTON_AS_CROSS,
    SHOW_PROGRESS,
    SHOW_ERROR,
    SHOW_COUPON_SUCCEEDED,
    SHOW_REFERRAL_SUCCEEDED,
    SET_INITIAL_CODE_VALUE
}
