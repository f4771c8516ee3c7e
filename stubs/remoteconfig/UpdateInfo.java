// Stand-in for Firebase Remote Config's ConfigUpdate, which is not served here: it holds the
// changed keys it is given.
package remoteconfig;

import java.util.Collections;
import java.util.Set;

/** The keys whose values changed in a remote settings update. */
public final class UpdateInfo {
    private final Set<String> updatedKeys;

    public UpdateInfo(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
