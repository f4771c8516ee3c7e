package remoteconfig;

/** The remote config client could not open or keep its connection to the config server. */
public class ConfigConnectionException extends ConfigClientException {
    public ConfigConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
