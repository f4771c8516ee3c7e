package app.hashing;

/**
 * The settings of log value hashing. Callers read INSTANCE before hashing so the settings are
 * loaded first.
 */
public final class HashConfig {
    public static final HashConfig INSTANCE = new HashConfig();

    /** The digest that hashed values are made with (see DelegateAdapter kind 3). */
    public final String algorithm = "MD5";

    private HashConfig() {
    }
}
