package app.flags;

/**
 * The features a remote flag can switch on; each is on when the config value under its key reads
 * "true". No feature is defined in this version of the app.
 */
public enum Feature {
    ;

    public final String key;

    Feature(String key) {
        this.key = key;
    }
}
