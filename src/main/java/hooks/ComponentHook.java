package hooks;

import components.ComponentSource;

/**
 * A hook that makes one registered component from the component container.
 */
public interface ComponentHook {
    Object create(ComponentSource source);
}
