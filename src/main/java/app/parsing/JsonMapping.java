package app.parsing;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import app.throttle.LibrariesThrottleConfig;
import app.throttle.LibraryThrottleConfig;
import config.ConfigNode;

/**
 * Builds a typed config from a parsed JSON node; kind picks the type. Kind 2: the library
 * throttle config, {"configs": {"<library>": {"enableAfterMillsFrom": n, "enableAfterMillsTo": m}}}
 * (the map of libraries may also stand at the top level).
 */
public final class JsonMapping implements Function<ConfigNode, Object> {
    public final int kind;

    public JsonMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(ConfigNode node) {
        ConfigNode libraries = node.map.get("configs") instanceof ConfigNode
                ? (ConfigNode) node.map.get("configs") : node;
        Map<String, LibraryThrottleConfig> configs = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : libraries.map.entrySet()) {
            if (entry.getValue() instanceof ConfigNode) {
                ConfigNode config = (ConfigNode) entry.getValue();
                long from = config.getLong("enableAfterMillsFrom");
                // A missing upper bound means the delay is exactly from.
                long to = config.map.containsKey("enableAfterMillsTo") ? config.getLong("enableAfterMillsTo") : from;
                configs.put(entry.getKey(), new LibraryThrottleConfig(from, to));
            }
        }
        return new LibrariesThrottleConfig(configs);
    }
}
