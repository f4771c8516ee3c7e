package storage;

/** A storage provider with a name, used in messages about its memoized functions. */
public class MemoizedFunction extends StorageProvider {
    public final String debugName;

    public MemoizedFunction(String debugName) {
        this.debugName = debugName;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + " (" + debugName + ")";
    }
}
