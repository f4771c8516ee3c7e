package app.nodetasks;

/** A task bound to a node of the dependency graph; the kind says which (22: the owner's bundled dependency). */
public final class NodeTask {
    public final Object owner;
    public final int kind;

    public NodeTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
