package errors;

/** An error with a short machine-readable code (for example "invalidHashedValueNotBase64"). */
public final class CodedException extends Exception {
    public final String code;

    public CodedException(String code, Throwable cause) {
        super(code, cause);
        this.code = code;
    }
}
