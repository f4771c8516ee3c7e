package app.names;

/**
 * A dotted, fully qualified name ("kotlin.Metadata"). path is the same name seen as a path, whose
 * last segment is the short name.
 */
public final class FqName {
    public final String fullName;
    public final Path path;

    public FqName(String fullName) {
        this.fullName = fullName;
        this.path = new Path(fullName);
    }

    // The name without its last segment; the root for a one-segment name.
    public FqName parent() {
        int dot = fullName.lastIndexOf('.');
        return new FqName(dot < 0 ? "" : fullName.substring(0, dot));
    }

    public String asString() {
        return fullName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FqName && ((FqName) other).fullName.equals(fullName);
    }

    @Override
    public int hashCode() {
        return fullName.hashCode();
    }

    @Override
    public String toString() {
        return fullName;
    }

    public static final class Path {
        public final String fullName;

        Path(String fullName) {
            this.fullName = fullName;
        }

        public Name shortName() {
            return new Name(fullName.substring(fullName.lastIndexOf('.') + 1));
        }
    }
}
