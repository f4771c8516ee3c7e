package app.errors;

/** Turns a failure of a server request into one of the app's errors. */
public final class ErrorMapper {

    /** App errors stay as they are; anything else becomes an UnclassifiedError around it. */
    public Throwable map(Throwable error) {
        if (error instanceof AppError) {
            return error;
        }
        String name = error != null ? error.getClass().getName() : null;
        boolean platform = name != null && (name.startsWith("android.") || name.startsWith("java."));
        return new UnclassifiedError(platform ? name : null, error);
    }
}
