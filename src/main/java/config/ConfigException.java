package config;

/**
 * A value missing from, or of the wrong type in, a JSON config node.
 */
public class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
