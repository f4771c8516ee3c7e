package sk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Saved-state registry: the providers whose state is saved, by key. */
public class d_2 {
    private final Map<String, x6.c_2> providers = new LinkedHashMap<>();

    /** Registers the provider under the key; a key can be registered only once. */
    public final synchronized void G(String key, x6.c_2 provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
