package descriptors;

/** One part of a package's declarations, as a module provides it (a package has one or more). */
public interface PackageFragment {
}
