package hosts;

import java.util.HashMap;
import java.util.Map;

import app.parsing.ParseContext;

/**
 * Resolves the host-list pointers of a connection config (such as the ECH by-DNS host lists): each
 * shared host list is registered under its name and found again by that name.
 */
public final class HostResolver implements ParseContext {

    private final Map<String, Object> entries = new HashMap<>();

    public void register(String name, Object hosts) {
        entries.put(name, hosts);
    }

    @Override
    public Object resolve(String name) {
        return entries.get(name);
    }
}
