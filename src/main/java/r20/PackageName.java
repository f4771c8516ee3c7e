package r20;

/**
 * The app's package name, as a value the DI graph can provide.
 */
public final class PackageName {
    public final String value;

    public PackageName(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
