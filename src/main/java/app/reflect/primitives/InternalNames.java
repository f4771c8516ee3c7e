package app.reflect.primitives;

/** A class name in the JVM's internal form (slashes between package parts: java/lang/Integer). */
public final class InternalNames {
    public final String internalName;

    private InternalNames(String internalName) {
        this.internalName = internalName;
    }

    /** The internal name of a top-level class given by its dotted name. */
    public static InternalNames of(String className) {
        return new InternalNames(className.replace('.', '/'));
    }

    @Override
    public String toString() {
        return internalName;
    }
}
