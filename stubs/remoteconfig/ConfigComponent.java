// Stand-in for Firebase Remote Config's component (RemoteConfigComponent), which is not served
// here: it hands out one RemoteSettings per namespace.
package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/** Gives the remote settings of a namespace (such as "firebase"). */
public final class ConfigComponent {
    private final Map<String, RemoteSettings> byNamespace = new HashMap<>();

    public synchronized RemoteSettings get(String namespace) {
        RemoteSettings settings = byNamespace.get(namespace);
        if (settings == null) {
            settings = new RemoteSettings();
            byNamespace.put(namespace, settings);
        }
        return settings;
    }
}
