package localvalues;

/** The value a local gives where no provider sets one; null until the app sets it. */
public final class DefaultLocalValue {
    public static volatile Object value;

    private DefaultLocalValue() {
    }
}
