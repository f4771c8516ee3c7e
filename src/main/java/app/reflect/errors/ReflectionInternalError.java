package app.reflect.errors;

/** The reflection code met a state it cannot handle (a bug, not a user error). */
public final class ReflectionInternalError extends Error {
    public ReflectionInternalError(String message) {
        super(message);
    }
}
