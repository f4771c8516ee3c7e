package app.sessions;

/** Listens for a dependency graph node on behalf of its owner, whose link bundles its dependencies. */
public final class GraphListener {
    /** The node that owns this listener. */
    public interface Owner {
        Link getLink();
    }

    /** The node's link to the graph. */
    public interface Link {
        void bundleDependency(Object task);
    }

    public final Owner owner;

    public GraphListener(Owner owner) {
        this.owner = owner;
    }
}
