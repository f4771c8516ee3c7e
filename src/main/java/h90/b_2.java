package h90;

/**
 * Identifies a class in Kotlin metadata: its package, its name relative to the package (outer
 * classes joined with dots) and whether it is local. Written as "pkg/path/Outer.Inner".
 */
public final class b_2 {
    public final String packageFqName;
    public final String relativeClassName;
    public final boolean isLocal;

    public b_2(String packageFqName, String relativeClassName, boolean isLocal) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) other;
        return isLocal == that.isLocal && packageFqName.equals(that.packageFqName)
                && relativeClassName.equals(that.relativeClassName);
    }

    @Override
    public int hashCode() {
        return (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + (isLocal ? 1 : 0);
    }

    @Override
    public String toString() {
        String name = packageFqName.isEmpty() ? relativeClassName : packageFqName.replace('.', '/') + "/" + relativeClassName;
        return isLocal ? "`" + name + "`" : name;
    }
}
