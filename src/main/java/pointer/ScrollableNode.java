package pointer;

import androidx.compose.ui.geometry.Rect;

/**
 * A scrollable container node. Its child tracker follows the content's coordinates and the focused
 * child's bounds, so a focused child that leaves the viewport is scrolled back into view.
 */
public class ScrollableNode {
    public final ChildTracker childTracker = new ChildTracker();

    /** Keeps the focused child in view. */
    public static class ChildTracker {
        /** The content's latest layout coordinates. */
        public Object coordinates;
        /** Set when the viewport changed and the focused child must be checked on the next update. */
        public boolean pendingCheck;
        /** Set while a scroll follows the focused child. */
        public boolean trackingFocus;
        /** The viewport size: width in the high 32 bits, height in the low 32 bits. */
        public long viewportSize;
        /** The focused child's bounds in the content, or null with no focused child. */
        public Rect focusedChildBounds;
        /** Runs the scroll that brings the focused child into view. */
        public Runnable scroller;

        public Rect focusedBounds() {
            return focusedChildBounds;
        }

        /** Whether the bounds lie wholly inside a viewport of the given size. */
        public boolean isInside(Rect bounds, long size) {
            float width = (int) (size >> 32);
            float height = (int) size;
            return bounds.getLeft() >= 0f && bounds.getTop() >= 0f
                    && bounds.getRight() <= width && bounds.getBottom() <= height;
        }

        public void launchScroll() {
            if (scroller != null) {
                scroller.run();
            }
        }
    }
}
