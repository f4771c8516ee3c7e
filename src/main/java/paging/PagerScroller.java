package paging;

/**
 * The scroll state of a pager as its drag handler uses it: whether it can scroll either way, the
 * scroll not yet applied (in pixels) and whether a drag has started.
 */
public class PagerScroller {
    public float pendingScroll;
    public boolean dragStarted;
    public boolean backwardPossible;
    public boolean forwardPossible;

    public boolean canScrollBackward() {
        return backwardPossible;
    }

    public boolean canScrollForward() {
        return forwardPossible;
    }
}
