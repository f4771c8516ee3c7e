package reflectionerrors;

/**
 * A declaration that reflection cannot handle.
 */
public final class ReflectionError extends UnsupportedOperationException {
    public ReflectionError(String message) {
        super(message);
    }
}
