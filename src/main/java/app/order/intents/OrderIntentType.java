package app.order.intents;

/**
 * What the user did on the ride order screen. The presenter dispatches on the ordinal, so the
 * order matters: the service class intents carry the position (Integer) as payload.
 */
public enum OrderIntentType {
    BACK,
    SHOW_HIGH_DEMAND_INFO,
    ADD_DESTINATION,
    EDIT_PICKUP,
    EDIT_STOPS,
    EDIT_DESTINATION,
    SELECT_SERVICE_CLASS,
    SERVICE_CLASS_CLICK,
    SELECT_PAYMENT_METHOD,
    EDIT_COMMENT,
    SELECT_PICKUP_TIME,
    CONFIRM_PICKUP,
    ADD_CARD,
    PROCEED
}
