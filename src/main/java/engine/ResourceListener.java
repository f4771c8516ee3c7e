package engine;

/** Told when an active resource is no longer used by anyone, so it can be cached. */
public interface ResourceListener {
    void onReleased(Object key, EngineResourceHolder resource);
}
