package mainevents;

/**
 * What happened on the main screen. The presenter switches on the ordinal, so the order is fixed:
 * IGNORED and any later constant added after PRIMARY_DELIVERY_CLICK are not handled.
 */
public enum MainScreenEventType {
    /** Leave the main screen. */
    CLOSE,
    /** The wallet balance button. */
    WALLET_CLICK,
    /** A notification opened from the main screen; the payload is the notification. */
    NOTIFICATION_CLICK,
    /** The wallet button while the wallet is in debt: top up first. */
    WALLET_DEBT_CLICK,
    IGNORED,
    /** Choose the region (service area). */
    REGION_CLICK,
    /** "Where to?": start editing the route, or a pre-order when that mode is on. */
    WHERE_TO_CLICK,
    /** An address of the carousel; the payload is an AddressClick. */
    ADDRESS_CLICK,
    /** The answer to the location permission request; the payload is the result. */
    PERMISSION_RESULT,
    /** The user accepted the location policy. */
    LOCATION_POLICY_ACCEPTED,
    /** The second delivery button. */
    SECONDARY_DELIVERY_CLICK,
    /** The first delivery button. */
    PRIMARY_DELIVERY_CLICK
}
