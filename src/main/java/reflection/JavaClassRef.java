package reflection;

import app.names.FqName;
import app.names.Name;

/** A Java class as the class resolver sees it: its fully qualified name and its simple name. */
public final class JavaClassRef {
    public final Class<?> klass;

    public JavaClassRef(Class<?> klass) {
        this.klass = klass;
    }

    /** The class's qualified name (with '.' for nesting), or null for local and anonymous classes. */
    public FqName fqName() {
        String name = klass.getCanonicalName();
        return name != null ? new FqName(name) : null;
    }

    public Name shortName() {
        return new Name(klass.getSimpleName());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JavaClassRef && ((JavaClassRef) other).klass == klass;
    }

    @Override
    public int hashCode() {
        return klass.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + klass;
    }
}
