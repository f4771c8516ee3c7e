package remoteconfig;

/** A failure of the remote config client, such as a fetch or publish that could not be done. */
public class ConfigClientException extends RuntimeException {
    public ConfigClientException(String message) {
        super(message);
    }

    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
