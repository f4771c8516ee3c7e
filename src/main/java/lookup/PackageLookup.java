package lookup;

import java.util.ArrayList;

import app.names.FqName;
import descriptors.PackageFragment;
import descriptors.PackageFragmentSource;

/** Reads the package fragments of a package from a fragment source. */
public final class PackageLookup {
    private PackageLookup() {
    }

    /** The fragments of the named package, in the order the source gives them (empty if none). */
    public static ArrayList<PackageFragment> packageFragments(PackageFragmentSource source, FqName packageName) {
        ArrayList<PackageFragment> fragments = new ArrayList<>();
        source.collectPackageFragments(packageName, fragments);
        return fragments;
    }
}
