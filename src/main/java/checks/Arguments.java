package checks;

/**
 * Argument checks that name the argument in the error.
 */
public final class Arguments {
    private Arguments() {
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}
