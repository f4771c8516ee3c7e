package errors;

/** Why a type could not be resolved; the message is formatted with the error type's arguments. */
public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s");

    public final String message;

    ErrorKind(String message) {
        this.message = message;
    }
}
