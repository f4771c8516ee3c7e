package scrolling;

import units.FlingVelocity;

/**
 * A node of a nested-scroll chain. Flings are offered to it before and after the child flings;
 * by default it consumes nothing (zero velocity), and nodes that take part override the handlers.
 */
public class ScrollChainNode {
    /** Whether the node is attached to the tree (only attached nodes are asked). */
    public boolean attached;

    /** The part of the available velocity consumed before the child flings. */
    public FlingVelocity handlePreFling(long available) {
        return new FlingVelocity(0L);
    }

    /** The part of the remaining velocity consumed after the child flung. */
    public FlingVelocity handlePostFling(long consumed, long available) {
        return new FlingVelocity(0L);
    }
}
