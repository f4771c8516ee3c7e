/*
 * Fully qualified annotation names, built once when the class loads, so class-file readers compare
 * against shared constants instead of building names each time.
 */
package app.jvmnames;

import app.names.FqName;

/**
 * Names of the annotations that class-file reading treats specially.
 */
public final class JvmAnnotationNames {
    public static final FqName METADATA = new FqName("kotlin.Metadata");
    public static final FqName NOT_NULL = new FqName("org.jetbrains.annotations.NotNull");
    public static final FqName NULLABLE = new FqName("org.jetbrains.annotations.Nullable");
    public static final FqName TARGET = new FqName("java.lang.annotation.Target");
    public static final FqName RETENTION = new FqName("java.lang.annotation.Retention");
    public static final FqName DOCUMENTED = new FqName("java.lang.annotation.Documented");
    public static final FqName REPEATABLE_ANNOTATION = new FqName("java.lang.annotation.Repeatable");

    /**
     * Private so that nobody creates an instance; only the static fields are used.
     */
    private JvmAnnotationNames() {
    }
}
