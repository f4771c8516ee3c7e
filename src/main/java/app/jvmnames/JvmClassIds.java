package app.jvmnames;

import app.names.ClassId;
import app.names.FqName;
import app.names.Name;

/**
 * Class ids with a special meaning when reading class files.
 */
public final class JvmClassIds {
    /** Marks the container class that the compiler makes for a repeatable annotation. */
    public static final ClassId CONTAINER_META_ANNOTATION =
            new ClassId(new FqName("kotlin.jvm.internal"), new Name("RepeatableContainer"));

    private JvmClassIds() {
    }
}
