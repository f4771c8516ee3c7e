package ciphers;

/**
 * How the TLS client orders its cipher list; key is how the remote TLS config ("cipher_strategy")
 * writes it. A key not listed here leaves the option unset.
 */
public enum CipherStrategy {
    /** The ciphers in the order the config lists them. */
    PRESERVE("preserve"),
    /** The ciphers in a random order for each connection. */
    SHUFFLE("shuffle");

    public final String key;

    CipherStrategy(String key) {
        this.key = key;
    }
}
