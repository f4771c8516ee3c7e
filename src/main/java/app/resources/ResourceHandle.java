package app.resources;

/** An open resource that is closed once: closed is set before the source is closed. */
public final class ResourceHandle {
    /** What the handle closes. */
    public interface Source {
        void close();
    }

    public final Source source;
    public boolean closed;

    public ResourceHandle(Source source) {
        this.source = source;
    }
}
