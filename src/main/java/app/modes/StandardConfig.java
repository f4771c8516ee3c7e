package app.modes;

/** The UI configuration of phones and tablets (devices without the leanback feature). */
public final class StandardConfig {
    public static final StandardConfig DEFAULT = new StandardConfig();

    private StandardConfig() {
    }
}
