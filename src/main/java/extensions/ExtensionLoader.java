package extensions;

import java.util.Collections;
import java.util.List;

/** Loads the extensions that the build registers; this build registers none. */
public final class ExtensionLoader {
    private ExtensionLoader() {
    }

    public static List<Object> load() {
        return Collections.emptyList();
    }
}
