package app.api;

/**
 * Where an in-app promo image is shown (InAppImage field 1).
 */
public enum InAppImageType {
    PROMO_FLOATING_BUTTON(0),
    PROMO_DRIVING_HOME(1);

    /** The wire code. */
    public final int code;

    InAppImageType(int code) {
        this.code = code;
    }
}
