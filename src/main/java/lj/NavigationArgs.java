package lj;

import java.util.HashMap;
import java.util.Map;

/** The arguments a navigation carries, by key (such as "NAVIGATE_TO_WALLET_ID_KEY"). */
public final class NavigationArgs {
    public final Map<String, Object> values;

    public NavigationArgs(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }
}
