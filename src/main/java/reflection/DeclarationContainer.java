package reflection;

/**
 * Where reflected declarations live: a class or a file facade (a package's top-level declarations),
 * named by the Java class that holds them.
 */
public class DeclarationContainer {
    public final Class<?> jClass;

    public DeclarationContainer(Class<?> jClass) {
        this.jClass = jClass;
    }
}
