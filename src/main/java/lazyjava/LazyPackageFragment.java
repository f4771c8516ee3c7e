package lazyjava;

import app.names.FqName;
import app.names.Name;
import descriptors.ClassNode;
import reflection.JavaClassRef;

/** The classes of one Java package, read lazily; scope finds a class of the package by its Java class. */
public class LazyPackageFragment {
    public final FqName fqName;
    public final Scope scope;

    public LazyPackageFragment(FqName fqName, JavaScope javaScope) {
        this.fqName = fqName;
        this.scope = new Scope(javaScope);
    }

    /** The member scope of the package; its Java part resolves classes. */
    public static final class Scope {
        public final JavaScope javaScope;

        public Scope(JavaScope javaScope) {
            this.javaScope = javaScope;
        }
    }

    /** Finds the class of the package read from a Java class, or null when the package has none. */
    public interface JavaScope {
        ClassNode findClassByJavaClass(Name name, JavaClassRef javaClass);
    }
}
