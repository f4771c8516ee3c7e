package nodes;

/** Finds a node's nearest ancestor of the same kind in a tree of nodes. */
public final class NodeLookup {
    private NodeLookup() {
    }

    /** A node that knows its parent in the tree (null at the root). */
    public interface Traversable {
        Object getTraversalParent();
    }

    /**
     * The nearest ancestor whose class is the node's class, or null when there is none or the node
     * does not know its parent.
     */
    public static Object findAncestor(Object node) {
        if (!(node instanceof Traversable)) {
            return null;
        }
        Object current = ((Traversable) node).getTraversalParent();
        while (current != null) {
            if (current.getClass() == node.getClass()) {
                return current;
            }
            current = current instanceof Traversable ? ((Traversable) current).getTraversalParent() : null;
        }
        return null;
    }
}
