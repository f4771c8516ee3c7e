package engine;

/**
 * A resource as handed out by the engine, with its key, whether it may be kept in the memory
 * cache and whether it may be recycled, and the listener told when it is released.
 */
public final class EngineResourceHolder {
    public final Resource resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Object key;
    public final ResourceListener listener;

    public EngineResourceHolder(Resource resource, boolean isCacheable, boolean isRecyclable,
            Object key, ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }
}
