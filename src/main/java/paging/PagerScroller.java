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

    /** A state cell: holds one value. */
    public static final class StateCell {
        private Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    /** Asks the pager for a new measure pass. */
    public interface Remeasurement {
        void forceRemeasure();
    }

    /** The current layout (a LayoutSnapshot, null before the first measure). */
    public final StateCell layoutInfoState = new StateCell();
    /** Set each time the pager scrolled. */
    public final StateCell scrollEvents = new StateCell();
    public boolean reverseDirection;
    /** A layout measured ahead for the coming pages, or null. */
    public LayoutSnapshot prefetchLayout;
    /** Null until the pager is placed. */
    public Remeasurement remeasurement;
    /** The pixels scrolled by the last scroll. */
    public float lastScrolled;

    public LayoutSnapshot currentLayout() {
        return (LayoutSnapshot) layoutInfoState.getValue();
    }

    /** Makes layout the current one. */
    public void applyLayout(LayoutSnapshot layout, boolean reverseDirection, boolean shiftedOnly) {
        this.reverseDirection = reverseDirection;
        layoutInfoState.setValue(layout);
    }

    /** Records that the pager scrolled by delta pixels to layout. */
    public void notifyScrolled(float delta, LayoutSnapshot layout) {
        lastScrolled = delta;
    }

    public boolean canScrollBackward() {
        return backwardPossible;
    }

    public boolean canScrollForward() {
        return forwardPossible;
    }
}
