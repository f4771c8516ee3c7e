/*
 * Keys a class by package and relative name, with value equality over both parts and a
 * slash-separated string form.
 */
package names;

import java.util.Objects;

import app.names.FqName;

/** Identifies a class by its package and its name relative to the package (outer classes first). */
public final class ClassKey {
    public final FqName packageName;
    public final FqName relativeClassName;

    public ClassKey(FqName packageName, FqName relativeClassName) {
        this.packageName = packageName;
        this.relativeClassName = relativeClassName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassKey)) {
            return false;
        }
        ClassKey key = (ClassKey) other;
        // Both names are dereferenced directly, so a null package or relative name here throws.
        return packageName.equals(key.packageName) && relativeClassName.equals(key.relativeClassName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, relativeClassName);
    }

    @Override
    public String toString() {
        String pkg = packageName.fullName;
        // For package a.b and relative name C.D this gives a/b/C.D; with an empty package it is
        // just C.D.
        return pkg.isEmpty() ? relativeClassName.fullName : pkg.replace('.', '/') + "/" + relativeClassName.fullName;
    }
}
