package holder;

/** Holds one resource (a status monitor, for example) for the callbacks that use it. */
public final class ResourceHolder {
    public final Object resource;

    public ResourceHolder(Object resource) {
        this.resource = resource;
    }
}
