package defaults;

/** A default value that providers hand out; there is one shared instance. */
public final class DefaultHolder {
    public static final DefaultHolder instance = new DefaultHolder();

    private DefaultHolder() {
    }
}
