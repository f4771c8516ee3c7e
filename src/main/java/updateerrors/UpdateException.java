package updateerrors;

/**
 * An app-update request that failed with the update service's error code (for example -9: the
 * service is not available). kind tells which request failed.
 */
public class UpdateException extends Exception {
    public final int errorCode;
    public final int kind;

    public UpdateException(int errorCode, int kind) {
        super("App update request failed with error " + errorCode);
        this.errorCode = errorCode;
        this.kind = kind;
    }
}
