package versioning;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records the versions of the bundled libraries that announce themselves at start.
 */
public final class VersionChecker {
    private static final Set<String> VERSIONS = Collections.synchronizedSet(new LinkedHashSet<>());

    private VersionChecker() {
    }

    public static void register(String version) {
        VERSIONS.add(version);
    }
}
