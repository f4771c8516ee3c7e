/*
 * Lists eight drawer menu entries as constants, with ordinals following declaration order.
 */
package app.drawer;

public enum MenuItem2 {
    PROFILE,
    NOTIFICATIONS,
    WALLET,
    TRIPS,
    PROMO,
    SETTINGS,
    FEEDBACK,
    BECOME_A_DRIVER
}
