package descriptors;

import java.util.Collection;

import app.names.FqName;

/** Gives the package fragments of a package by its name; a package may be split over several fragments. */
public interface PackageFragmentSource {

    /** Adds the fragments of the named package (none if it has none) to the collection. */
    void collectPackageFragments(FqName packageName, Collection<PackageFragment> into);
}
