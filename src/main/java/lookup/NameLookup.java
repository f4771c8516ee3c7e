package lookup;

import app.names.FqName;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import names.ClassKey;

/** Reads class ids out of a class file's metadata name table. */
public final class NameLookup {
    private NameLookup() {
    }

    /**
     * The class id at the index: the table gives it as "package/path/Outer.Inner", with '/' between
     * package segments and '.' between nested classes.
     */
    public static ClassKey classIdOf(NameResolver names, int index) {
        String qualified = names.getQualifiedClassName(index);
        int slash = qualified.lastIndexOf('/');
        String packageName = slash < 0 ? "" : qualified.substring(0, slash).replace('/', '.');
        String relativeName = qualified.substring(slash + 1);
        return new ClassKey(new FqName(packageName), new FqName(relativeName));
    }
}
