package tripstate;

/**
 * What a payment screen update changes; the screen switches on ordinal(), so keep the order.
 */
public enum PaymentScreenEvent {
    /** value: the Money to pay, or null while unknown. */
    AMOUNT,
    /** value: the List of bill items. */
    ITEMS,
    /** value: Boolean, the SOS toggle state. */
    SOS_STATE,
    /** value: the PaymentMethodInfo chosen, or null. */
    PAYMENT_METHOD,
    /** value: Boolean, whether the receipt search is shown. */
    RECEIPT_SEARCH,
    /** value: the FeeInfo to show. */
    FEE,
    /** value: Boolean, the tip toggle state. */
    TIP_STATE,
    /** Asks for the card's CVV. */
    ASK_CVV,
    /** value: Boolean, the promo toggle state. */
    PROMO_STATE,
    /** value: Boolean, whether the amount is valid. */
    AMOUNT_VALID,
    /** value: the PaymentStatus. */
    PAYMENT_STATUS,
    /** Paying is no longer possible. */
    PAYMENT_CLOSED
}
