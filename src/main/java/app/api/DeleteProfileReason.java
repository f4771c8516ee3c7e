package app.api;

/**
 * Why a profile can't be deleted yet (DeleteProfileResponse field 2).
 */
public enum DeleteProfileReason {
    HAS_ACTIVE_ORDERS(1),
    HAS_WALLET_DEBT(2);

    /** The wire code. */
    public final int code;

    DeleteProfileReason(int code) {
        this.code = code;
    }
}
