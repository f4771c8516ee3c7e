package events;

/**
 * Main screen command: show the coupons state.
 */
public enum CouponsAction {
    SHOW_COUPONS
}
