package app.graph2;

/** A node of the change graph; changeInfo tells who is notified when the node's changes are acknowledged. */
public final class GraphNode {
    public final Object changeInfo;

    public GraphNode(Object changeInfo) {
        this.changeInfo = changeInfo;
    }
}
