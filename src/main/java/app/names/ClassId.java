/*
 * Pairs a package name with a short name and renders them as a slash-separated id, e.g. package
 * "kotlin" and name "Metadata" give "kotlin/Metadata"; equality and hashing use both parts, so ids
 * can serve as map keys.
 */
package app.names;

/**
 * Identifies a class by its package and its short name.
 */
public final class ClassId {
    public final FqName packageFqName;
    public final Name shortName;

    public ClassId(FqName packageFqName, Name shortName) {
        this.packageFqName = packageFqName;
        this.shortName = shortName;
    }

    public String asString() {
        String pkg = packageFqName.asString();
        // A class in the root (empty) package renders as its short name alone, with no leading
        // slash.
        return pkg.isEmpty() ? shortName.asString() : pkg.replace('.', '/') + "/" + shortName.asString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassId)) return false;
        ClassId id = (ClassId) other;
        return id.packageFqName.equals(packageFqName) && id.shortName.equals(shortName);
    }

    @Override
    public int hashCode() {
        return 31 * packageFqName.hashCode() + shortName.hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }
}
