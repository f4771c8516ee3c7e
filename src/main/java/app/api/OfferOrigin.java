/*
 * Enumerates where an offer originated, each constant tagged with a distinct power-of-two code.
 */
package app.api;

public enum OfferOrigin {
    CREATED_BY_PASSENGER(1),
    CREATED_BY_DISPATCHER(2),
    CREATED_BY_SERVER(4),
    OBSOLETE_CREATED_FOR_COMPANY(8),
    FUTURE_OFFER(16);

    public final int code;

    private OfferOrigin(int code) {
        this.code = code;
    }
}
