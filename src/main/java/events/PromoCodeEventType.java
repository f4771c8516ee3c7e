package events;

/**
 * Promo code screen events, handled by ordinal: activate button progress (Boolean), the loading
 * overlay (Boolean), the promo alert, and a referral error (ReferralErrorStatus).
 */
public enum PromoCodeEventType {
    SET_ACTIVATE_PROGRESS,
    SHOW_PROGRESS,
    SHOW_PROMO_ALERT,
    SHOW_REFERRAL_ERROR
}
