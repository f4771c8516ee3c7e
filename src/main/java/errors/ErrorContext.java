package errors;

/** Where an error happened; it is logged with the error as an ErrorMessage. */
public class ErrorContext {
}
