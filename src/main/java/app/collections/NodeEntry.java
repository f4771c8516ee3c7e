package app.collections;

/** A recorded entry of a node group: its size in slots. */
public final class NodeEntry {
    public final int size;

    public NodeEntry(int size) {
        this.size = size;
    }
}
