package errors;

/** Why a type could not be resolved; the message is formatted with the error type's arguments. */
public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
    CANNOT_COMPUTE_ERASED_BOUND("Cannot compute erased upper bound of a type parameter %s");

    public final String message;

    ErrorKind(String message) {
        this.message = message;
    }
}
