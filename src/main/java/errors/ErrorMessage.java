package errors;

/** The message logged with an error: it names the context the error happened in. */
public final class ErrorMessage {
    public final Object context;

    public ErrorMessage(Object context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return "Error in " + context;
    }
}
