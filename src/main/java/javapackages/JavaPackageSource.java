package javapackages;

import java.util.List;

/** Gives the package fragments that Java classes of a package are read into, by the package's name. */
public interface JavaPackageSource {
    List<?> getPackageFragments(Object packageName);
}
