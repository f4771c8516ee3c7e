package app.experiments;

/** An experiment's data is missing a field or cannot be read. */
public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }

    public ExperimentException(String message, Throwable cause) {
        super(message, cause);
    }
}
