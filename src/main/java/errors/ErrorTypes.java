package errors;

/** Builds the error types of the reflection type system: stand-ins for types that could not be resolved. */
public final class ErrorTypes {
    private ErrorTypes() {
    }

    /** An error type of the given kind, its message formatted with the given arguments. */
    public static ErrorKType createErrorType(ErrorKind kind, String... args) {
        return new ErrorKType(kind, String.format(kind.message, (Object[]) args));
    }
}
