package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an active resource holder that keeps the key and, for a cacheable
 * resource, the resource itself, so it can still be cached after the holder is collected.
 */
public final class ResourceReference extends WeakReference<EngineResourceHolder> {
    public final Object key;
    public final boolean isCacheable;
    /** The resource; null when it is not cacheable or once cleared. */
    public Resource resource;

    public ResourceReference(Object key, EngineResourceHolder holder, ReferenceQueue<EngineResourceHolder> queue) {
        super(holder, queue);
        this.key = key;
        this.isCacheable = holder.isCacheable;
        this.resource = holder.isCacheable ? holder.resource : null;
    }
}
