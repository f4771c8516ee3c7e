package ob;

/**
 * Null checks of the injection graph: g for a value a component hands out, h for a value a provider
 * method returns.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T> T g(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }

    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
