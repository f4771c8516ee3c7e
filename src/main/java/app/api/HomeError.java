package app.api;

/**
 * Why a driving-home update failed (UpdateDrivingHomeResponse field 3).
 */
public enum HomeError {
    GENERAL(0),
    HOME_ADDRESS_MISSING(1),
    LIMIT_EXCEEDED(2),
    FEATURE_DISABLED(3);

    /** The wire code. */
    public final int code;

    HomeError(int code) {
        this.code = code;
    }
}
