package app.delegate;

/**
 * A request that the remote service answered with an error status (as opposed to a failure to
 * reach it); statusCode is the service's code.
 */
public class ApiException extends Exception {
    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
