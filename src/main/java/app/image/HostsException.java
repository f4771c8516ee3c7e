package app.image;

/**
 * The endpoint tables gave no host for a query.
 */
public class HostsException extends RuntimeException {
    public HostsException(String message) {
        super(message);
    }
}
