/*
 * Keeps at most one selected list item, moved between idle, swipe and drag by select. When an item
 * is let go, select hands it to a SwipeAnimation, which stays in animations until it ends. The
 * touch and gesture listeners made in setupCallbacks drive handleMotion, beginDrag and
 * findChildView through fields shared here: the down point, the active pointer, the drag offsets
 * and the velocity tracker. onDraw paints animating items and then the selected one at offsets
 * computed from those fields, and onDrawOver drops ended animations and keeps the list redrawing
 * while any still run. select, handleMotion and the drawing helpers use recyclerView unchecked, so
 * attachToRecyclerView must have set it first.
 */
package app.swipe2;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import java.util.ArrayList;
import java.util.List;

import app.async.SwipeItemCallback;
import recycler.BaseViewHolder;

/**
 * Swipe and drag of list items, driven by touches on the RecyclerView it is attached to (the
 * list's item touch helper). Movement flags come from the callback, packed per action state: idle
 * in bits 0-7, swipe (state 1) in bits 8-15, drag (state 2) in bits 16-23; within a byte 1 is up,
 * 2 down, 4 left, 8 right. The callback draws the items at their offsets; items let go are
 * animated back (or out, for a finished swipe) by SwipeAnimation.
 */
public class Aggregator extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * select builds each state's mask from these values, so they must stay 0, 1 and 2, matching
     * the order of the flag bytes.
     */
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    /**
     * Direction bits inside one state's byte; dragFlags and the swipe flags are compared against
     * these after being shifted down to bits 0-7.
     */
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    static final int DIRECTION_FLAG_COUNT = 8;
    /**
     * (1 << 8) - 1 = 0xFF, the idle byte.
     */
    static final int ACTION_MODE_IDLE_MASK = (1 << DIRECTION_FLAG_COUNT) - 1;
    /**
     * 0xFF << 8 = 0xFF00, the swipe byte. For example, movement flags 0x000C00 masked and shifted
     * right by 8 give 0x0C, which is left and right.
     */
    static final int ACTION_MODE_SWIPE_MASK = ACTION_MODE_IDLE_MASK << DIRECTION_FLAG_COUNT;

    /**
     * Units passed to computeCurrentVelocity, so velocities come out in pixels per second.
     */
    private static final int PIXELS_PER_SECOND = 1000;
    /**
     * Used only when the list has no item animator; see animationDuration.
     */
    private static final long DRAG_ANIMATION_DURATION = 200L;
    private static final long SWIPE_ANIMATION_DURATION = 250L;
    /** The part of the list's width a swipe must pass to count as done. */
    private static final float SWIPE_THRESHOLD = 0.5f;

    /** Wraps the gesture detector that reports long presses (they start a drag). */
    public static final class Gestures {
        public final GestureDetector detector;
        public final SwipeGestureListener listener;

        Gestures(GestureDetector detector, SwipeGestureListener listener) {
            this.detector = detector;
            this.listener = listener;
        }
    }

    /**
     * Supplies movement flags, draws and clears items, and sizes the edge scroll while dragging.
     */
    public final SwipeItemCallback callback;
    /**
     * Null until attachToRecyclerView gets a list, and null again after it is given null.
     */
    public RecyclerView recyclerView;

    /** Views swiped out that wait for the swipe to be handled before they are cleared. */
    public final List<View> pendingRemovals = new ArrayList<>();
    /** The running animations of items let go, newest last. */
    public final ArrayList<SwipeAnimation> animations = new ArrayList<>();

    /**
     * The item under the finger, or null when idle; only select assigns it.
     */
    public BaseViewHolder selected;
    public int actionState = ACTION_STATE_IDLE;
    /** The selected item's direction flags for the current action state. */
    public int dragFlags;
    /**
     * -1 means no pointer is tracked, and then findSwipedView finds nothing and the velocity
     * checks are skipped.
     */
    public int activePointerId = -1;
    /**
     * Touch point that handleMotion, findSwipedView and beginDrag measure moves from.
     */
    public float downX;
    public float downY;
    /**
     * The finger's offset from the down point, limited by beginDrag to the allowed directions;
     * select's release target follows its sign.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    /**
     * The selected view's left and top when it was selected; start plus offset is where it is
     * drawn and hit-tested.
     */
    public float selectedStartX;
    public float selectedStartY;
    /**
     * When null, a release is decided by distance alone; releaseVelocityTracker recycles it on
     * release and on detach.
     */
    public VelocityTracker velocityTracker;
    /** The dragged item's view, drawn above the other children while it moves. */
    public View swipedView;
    public Gestures gestureDetector;

    private SwipeTouchListener touchListener;
    /**
     * Minimum fling speed for a swipe, read from resources on attach.
     */
    private float swipeEscapeVelocity;
    /**
     * Cap passed to computeCurrentVelocity.
     */
    private float maxSwipeVelocity;
    /**
     * Touch slop in pixels: a move smaller than this on both axes starts nothing.
     */
    private int slop;
    /**
     * Long.MIN_VALUE means no edge scroll is running; otherwise it holds the time the current run
     * began.
     */
    private long dragScrollStartTime = Long.MIN_VALUE;
    /**
     * Reused on each frame and selection so that drawing allocates nothing.
     */
    private final float[] tmpPosition = new float[2];
    private final Rect tmpRect = new Rect();

    /** While an item is dragged against an edge of the list, scrolls the list once per frame. */
    public final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            // scrollIfNecessary returns false when nothing is selected or nothing needs scrolling,
            // and that ends the per-frame loop.
            if (selected != null && scrollIfNecessary()) {
                // Checked again because the scroll can detach the selected view, whose detach
                // callback lets it go and clears selected.
                if (selected != null) {
                    drawSwiped(selected);
                }
                // Removing the task before posting it keeps at most one copy queued.
                recyclerView.removeCallbacks(this);
                recyclerView.postOnAnimation(this);
            }
        }
    };

    /**
     * Draws the dragged view last so it paints over its neighbours, and shifts the indices after
     * it down by one. Example with 4 children and the front view at 1: i=0 gives 0, 1 gives 2, 2
     * gives 3 and 3 gives 1.
     */
    private final RecyclerView.ChildDrawingOrderCallback drawingOrder = (childCount, i) -> {
        View front = swipedView;
        if (front == null) {
            return i;
        }
        int frontIndex = recyclerView.indexOfChild(front);
        // The dragged view is no longer a child, so the list keeps its natural order.
        if (frontIndex < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return frontIndex;
        }
        return i < frontIndex ? i : i + 1;
    };

    public Aggregator(SwipeItemCallback callback) {
        this.callback = callback;
    }

    /** Attaches to the list (null detaches), moving the touch handling from any previous list. */
    public void attachToRecyclerView(RecyclerView view) {
        // Attaching the same list again does nothing, so its listeners are not added twice.
        if (recyclerView == view) {
            return;
        }
        if (recyclerView != null) {
            // The old list loses this helper's decoration, listeners and animations before the new
            // list is taken.
            destroyCallbacks();
        }
        recyclerView = view;
        if (view != null) {
            Resources resources = view.getResources();
            // Both velocities are dimension resources, so they scale with screen density.
            swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            maxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            setupCallbacks();
        }
    }

    private void setupCallbacks() {
        slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        // Registering as a decoration is what makes onDraw and onDrawOver run on each frame.
        recyclerView.addItemDecoration(this);
        touchListener = new SwipeTouchListener(this);
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.addOnChildAttachStateChangeListener(this);
        SwipeGestureListener listener = new SwipeGestureListener(this);
        gestureDetector = new Gestures(new GestureDetector(recyclerView.getContext(), listener), listener);
    }

    private void destroyCallbacks() {
        recyclerView.removeItemDecoration(this);
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.removeOnChildAttachStateChangeListener(this);
        // Every running animation is cancelled and its view cleared, so no item is left offset on
        // the old list.
        for (int i = animations.size() - 1; i >= 0; i--) {
            SwipeAnimation animation = animations.get(i);
            animation.animator.cancel();
            callback.clearView(recyclerView, animation.viewHolder);
        }
        animations.clear();
        swipedView = null;
        releaseVelocityTracker();
        if (gestureDetector != null) {
            // Turns long presses off on the old listener so its detector cannot start a drag after
            // detach.
            gestureDetector.listener.longPressEnabled = false;
            gestureDetector = null;
        }
        touchListener = null;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float dx = 0f;
        float dy = 0f;
        if (selected != null) {
            // The selected offsets are read first but drawn after the animations, so the item
            // under the finger ends up on top.
            getSelectedDxDy(tmpPosition);
            dx = tmpPosition[0];
            dy = tmpPosition[1];
        }
        for (int i = 0; i < animations.size(); i++) {
            SwipeAnimation animation = animations.get(i);
            updateOffsets(animation);
            // Each callback draw is wrapped in save and restore, so one item's canvas changes do
            // not reach the next.
            int count = c.save();
            callback.onChildDraw(c, parent, animation.viewHolder, animation.offsetX, animation.offsetY, false);
            c.restoreToCount(count);
        }
        if (selected != null) {
            int count = c.save();
            // The last argument is true only for the item under the finger.
            callback.onChildDraw(c, parent, selected, dx, dy, true);
            c.restoreToCount(count);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Ended animations are dropped unless their view still waits for the swipe to be handled.
        boolean running = false;
        // The loop runs backwards so that removing an entry does not skip the one after it.
        for (int i = animations.size() - 1; i >= 0; i--) {
            SwipeAnimation animation = animations.get(i);
            if (animation.ended && !animation.pendingRemoval) {
                animations.remove(i);
            } else if (!animation.ended) {
                running = true;
            }
        }
        // Another frame is requested only while some animation has not ended.
        if (running) {
            parent.invalidate();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The decoration adds no space around items.
        outRect.setEmpty();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // The front view is gone, so drawingOrder falls back to natural order.
        if (view == swipedView) {
            swipedView = null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null) {
            return;
        }
        // A selected item that leaves the window is let go through select.
        if (selected != null && holder == selected) {
            select(null, ACTION_STATE_IDLE, null);
        } else {
            // Ends any animation of the view without marking it as taken over.
            effect((BaseViewHolder) holder, false);
            // A view that was waiting for its swipe to be handled is cleared here, because it has
            // now left the list.
            if (pendingRemovals.remove(holder.itemView)) {
                callback.clearView(recyclerView, holder);
            }
        }
    }

    /** The animation's offsets at its current progress; without a distance to go, the view's own translation. */
    private static void updateOffsets(SwipeAnimation animation) {
        View view = animation.holder.itemView;
        // Example: startX 0, endX 1080, fraction 0.25 gives offsetX 270.
        animation.offsetX = animation.startX == animation.endX
                ? view.getTranslationX()
                : animation.startX + animation.fraction * (animation.endX - animation.startX);
        animation.offsetY = animation.startY == animation.endY
                ? view.getTranslationY()
                : animation.startY + animation.fraction * (animation.endY - animation.startY);
    }

    private void getSelectedDxDy(float[] out) {
        // Along an allowed axis the offset is start + drag - current left, so a view moved by
        // layout still shows at the finger. Example: start 0, drag 120 and left now 40 give dx 80,
        // which places it at 120 on screen.
        if ((dragFlags & (LEFT | RIGHT)) != 0) {
            out[0] = selectedStartX + dragOffsetX - selected.itemView.getLeft();
        } else {
            out[0] = selected.itemView.getTranslationX();
        }
        if ((dragFlags & (UP | DOWN)) != 0) {
            out[1] = selectedStartY + dragOffsetY - selected.itemView.getTop();
        } else {
            out[1] = selected.itemView.getTranslationY();
        }
    }

    private int absoluteFlags(RecyclerView.ViewHolder holder) {
        // Movement flags are turned from start and end into left and right for the list's layout
        // direction.
        return SwipeCallback.getAbsoluteFlags(callback.getMovementFlags(recyclerView, holder),
                recyclerView.getLayoutDirection());
    }

    /**
     * Selects the item for the action state (null lets the selected item go). An item let go is
     * animated out when its swipe went far or fast enough, else back to its place. endAction, when
     * given, stops the swipe: the item goes back and endAction runs once it is there.
     */
    public void select(BaseViewHolder holder, int actionState, Runnable endAction) {
        // Selecting the same item in the same state does nothing.
        if (holder == selected && actionState == this.actionState) {
            return;
        }
        dragScrollStartTime = Long.MIN_VALUE;
        int previousState = this.actionState;
        // Stops any animation still running on the incoming item and marks it as taken over before
        // that item is selected.
        effect(holder, true);
        this.actionState = actionState;
        if (actionState == ACTION_STATE_DRAG && holder != null) {
            // The dragged view is drawn last through drawingOrder.
            swipedView = holder.itemView;
            recyclerView.setChildDrawingOrderCallback(drawingOrder);
        }
        // For state s the mask is (1 << (8 + 8s)) - 1: 0xFF, 0xFFFF or 0xFFFFFF. It keeps the
        // state's byte and the bytes below it, and the shift further down drops the lower bytes.
        // Example: swipe with flags 0x030C00 gives 0x0C00, then 0x0C.
        int actionStateMask = (1 << (DIRECTION_FLAG_COUNT + DIRECTION_FLAG_COUNT * actionState)) - 1;
        boolean preventLayout = false;
        if (selected != null) {
            BaseViewHolder previous = selected;
            if (previous.itemView.getParent() != null) {
                // A released drag, or a release with endAction, skips the swipe check, so swipeDir
                // is 0 and the item goes back.
                int swipeDir = previousState == ACTION_STATE_DRAG || endAction != null ? 0 : swipeIfNecessary(previous);
                releaseVelocityTracker();
                float targetX;
                float targetY;
                // A horizontal result sends the item one list width out in the direction of
                // dragOffsetX, and a vertical one sends it one height out. The values LEFT << 2
                // and RIGHT << 2 cover the relative flags that swipeIfNecessary can return.
                switch (swipeDir) {
                    case LEFT:
                    case RIGHT:
                    case LEFT << 2:
                    case RIGHT << 2:
                        targetY = 0f;
                        // Example: dragOffsetX -300 on a 1080-pixel list gives targetX -1080.
                        targetX = Math.signum(dragOffsetX) * recyclerView.getWidth();
                        break;
                    case UP:
                    case DOWN:
                        targetX = 0f;
                        targetY = Math.signum(dragOffsetY) * recyclerView.getHeight();
                        break;
                    default:
                        // No swipe: the item animates back to offset 0, 0.
                        targetX = 0f;
                        targetY = 0f;
                        break;
                }
                // The animation starts where the item is drawn now, so it does not jump.
                getSelectedDxDy(tmpPosition);
                SwipeAnimation animation = new SwipeAnimation(this, previous, previousState,
                        tmpPosition[0], tmpPosition[1], targetX, targetY, endAction, swipeDir, previous);
                animation.animator.setDuration(animationDuration(previousState == ACTION_STATE_DRAG));
                animations.add(animation);
                // Keeps the view from being recycled while its animation still draws it.
                previous.setRecyclable(false);
                animation.animator.start();
                // Simple layout animations are not requested for this release, because the item
                // has its own animation.
                preventLayout = true;
            } else {
                if (previous.itemView == swipedView) {
                    swipedView = null;
                }
                // The view has already left the list, so there is nothing to animate: it is
                // cleared and endAction runs at once.
                callback.clearView(recyclerView, previous);
                if (endAction != null) {
                    endAction.run();
                }
            }
            selected = null;
        }
        if (holder != null) {
            // Example: movement flags 0x000C00 in swipe state give (0x000C00 & 0xFFFF) >> 8 =
            // 0x0C.
            dragFlags = (absoluteFlags(holder) & actionStateMask) >> (actionState * DIRECTION_FLAG_COUNT);
            selectedStartX = holder.itemView.getLeft();
            selectedStartY = holder.itemView.getTop();
            selected = holder;
            if (actionState == ACTION_STATE_DRAG) {
                // Haptic feedback is given only when a drag begins.
                holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            // While an item is selected the parent may not intercept touches, so a scrolling
            // parent cannot take the gesture.
            parent.requestDisallowInterceptTouchEvent(selected != null);
        }
        if (!preventLayout && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().requestSimpleAnimationsInNextLayout();
        }
        recyclerView.invalidate();
    }

    private long animationDuration(boolean drag) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator == null) {
            return drag ? DRAG_ANIMATION_DURATION : SWIPE_ANIMATION_DURATION;
        }
        // Drags use the animator's move duration and swipes its remove duration.
        return drag ? animator.getMoveDuration() : animator.getRemoveDuration();
    }

    /** Ends the animation of this item, if it has one; override marks it as taken over (its end does nothing more). */
    public void effect(BaseViewHolder holder, boolean override) {
        // Searches newest first and ends only the first animation that matches.
        for (int i = animations.size() - 1; i >= 0; i--) {
            SwipeAnimation animation = animations.get(i);
            if (animation.holder == holder) {
                // The |= means a taken-over mark, once set, stays set.
                animation.canceled |= override;
                if (!animation.ended) {
                    animation.animator.cancel();
                }
                // The animation is removed whether it was still running or had ended.
                animations.remove(i);
                return;
            }
        }
    }

    /** Starts a swipe on a move that has gone past the touch slop in a direction the item allows. */
    public boolean handleMotion(int action, int pointerIndex, MotionEvent event) {
        // A swipe can only start from no selection, on a move, and outside a drag.
        if (selected != null || action != MotionEvent.ACTION_MOVE || actionState == ACTION_STATE_DRAG) {
            return false;
        }
        // The finger is already scrolling the list.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            return false;
        }
        BaseViewHolder holder = findSwipedView(event);
        if (holder == null) {
            return false;
        }
        // Only the swipe byte matters here; an item with no swipe directions cannot be swiped.
        int swipeFlags = (absoluteFlags(holder) & ACTION_MODE_SWIPE_MASK) >> (DIRECTION_FLAG_COUNT * ACTION_STATE_SWIPE);
        if (swipeFlags == 0) {
            return false;
        }
        float dx = event.getX(pointerIndex) - downX;
        float dy = event.getY(pointerIndex) - downY;
        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);
        // The dominant axis decides which direction must be allowed. Example: dx -40 and dy 10
        // with slop 16 go horizontal and need LEFT.
        if (absDx < slop && absDy < slop) {
            return false;
        }
        if (absDx > absDy) {
            if (dx < 0 && (swipeFlags & LEFT) == 0) {
                return false;
            }
            if (dx > 0 && (swipeFlags & RIGHT) == 0) {
                return false;
            }
        } else {
            if (dy < 0 && (swipeFlags & UP) == 0) {
                return false;
            }
            if (dy > 0 && (swipeFlags & DOWN) == 0) {
                return false;
            }
        }
        // Offsets start at zero so the swipe begins from the item's current place.
        dragOffsetX = 0f;
        dragOffsetY = 0f;
        // Takes the id of the event's first pointer.
        activePointerId = event.getPointerId(0);
        select(holder, ACTION_STATE_SWIPE, null);
        return true;
    }

    private BaseViewHolder findSwipedView(MotionEvent event) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a tracked pointer or a layout manager there is no item to find.
        if (activePointerId == -1 || layoutManager == null) {
            return null;
        }
        int pointerIndex = event.findPointerIndex(activePointerId);
        float dx = event.getX(pointerIndex) - downX;
        float dy = event.getY(pointerIndex) - downY;
        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);
        // Moves inside the slop on both axes pick no item.
        if (absDx < slop && absDy < slop) {
            return null;
        }
        // A move along the list's own scroll direction scrolls the list instead.
        if (absDx > absDy && layoutManager.canScrollHorizontally()) {
            return null;
        } else if (absDy > absDx && layoutManager.canScrollVertically()) {
            return null;
        }
        View child = findChildView(event);
        if (child == null) {
            return null;
        }
        return (BaseViewHolder) recyclerView.getChildViewHolder(child);
    }

    /** The item view under the touch: the selected one first, then those still animating, then the list's child. */
    public View findChildView(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The selected item is hit-tested where it is drawn, at start plus offset.
        if (selected != null) {
            View view = selected.itemView;
            if (hitTest(view, x, y, selectedStartX + dragOffsetX, selectedStartY + dragOffsetY)) {
                return view;
            }
        }
        // Newest animations are tested first, since they are drawn above older ones.
        for (int i = animations.size() - 1; i >= 0; i--) {
            SwipeAnimation animation = animations.get(i);
            View view = animation.holder.itemView;
            if (hitTest(view, x, y, animation.offsetX, animation.offsetY)) {
                return view;
            }
        }
        return recyclerView.findChildViewUnder(x, y);
    }

    private static boolean hitTest(View child, float x, float y, float left, float top) {
        // Edges count as inside.
        return x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight();
    }

    /** Takes the finger's offset from the down point, kept to the directions in flags. */
    public void beginDrag(int flags, int pointerIndex, MotionEvent event) {
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        dragOffsetX = x - downX;
        dragOffsetY = y - downY;
        // A direction missing from flags clamps its side to zero. Example: with RIGHT but not
        // LEFT, a finger at -50 gives dragOffsetX 0, while +50 stays 50.
        if ((flags & LEFT) == 0) {
            dragOffsetX = Math.max(0, dragOffsetX);
        }
        if ((flags & RIGHT) == 0) {
            dragOffsetX = Math.min(0, dragOffsetX);
        }
        if ((flags & UP) == 0) {
            dragOffsetY = Math.max(0, dragOffsetY);
        }
        if ((flags & DOWN) == 0) {
            dragOffsetY = Math.min(0, dragOffsetY);
        }
    }

    /**
     * Called on every move of the selected item: a dragged item is redrawn at the finger (the
     * callback has no move of items, so the list keeps its order).
     */
    public void drawSwiped(BaseViewHolder holder) {
        // Nothing happens while a layout is pending or when the item is not being dragged.
        if (recyclerView.isLayoutRequested() || actionState != ACTION_STATE_DRAG) {
            return;
        }
        recyclerView.invalidate();
    }

    private int swipeIfNecessary(BaseViewHolder holder) {
        if (actionState == ACTION_STATE_DRAG) {
            return 0;
        }
        int layoutDirection = recyclerView.getLayoutDirection();
        // The unconverted flags are kept so a result can be given back in the callback's own
        // start/end terms.
        int original = callback.getMovementFlags(recyclerView, holder);
        int absolute = SwipeCallback.getAbsoluteFlags(original, layoutDirection);
        int flags = (absolute & ACTION_MODE_SWIPE_MASK) >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT);
        if (flags == 0) {
            return 0;
        }
        int originalFlags = (original & ACTION_MODE_SWIPE_MASK) >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT);
        int swipeDir;
        // The larger offset's axis is checked first, and the other axis after it.
        if (Math.abs(dragOffsetX) > Math.abs(dragOffsetY)) {
            if ((swipeDir = checkHorizontalSwipe(flags)) > 0) {
                // The callback asked in start/end terms: answer in those.
                return (originalFlags & swipeDir) == 0
                        ? SwipeCallback.getRelativeFlags(swipeDir, layoutDirection) : swipeDir;
            }
            if ((swipeDir = checkVerticalSwipe(flags)) > 0) {
                return swipeDir;
            }
        } else {
            if ((swipeDir = checkVerticalSwipe(flags)) > 0) {
                return swipeDir;
            }
            if ((swipeDir = checkHorizontalSwipe(flags)) > 0) {
                return (originalFlags & swipeDir) == 0
                        ? SwipeCallback.getRelativeFlags(swipeDir, layoutDirection) : swipeDir;
            }
        }
        return 0;
    }

    private int checkHorizontalSwipe(int flags) {
        if ((flags & (LEFT | RIGHT)) == 0) {
            return 0;
        }
        // The sign of the offset gives the direction; an offset of zero counts as left.
        int dirFlag = dragOffsetX > 0 ? RIGHT : LEFT;
        // A fling wins when it is allowed, matches the offset's direction, reaches the escape
        // velocity and is faster than the other axis.
        if (velocityTracker != null && activePointerId > -1) {
            velocityTracker.computeCurrentVelocity(PIXELS_PER_SECOND, maxSwipeVelocity);
            float xVelocity = velocityTracker.getXVelocity(activePointerId);
            float yVelocity = velocityTracker.getYVelocity(activePointerId);
            int velocityDirFlag = xVelocity > 0f ? RIGHT : LEFT;
            float absXVelocity = Math.abs(xVelocity);
            if ((velocityDirFlag & flags) != 0 && dirFlag == velocityDirFlag
                    && absXVelocity >= swipeEscapeVelocity && absXVelocity > Math.abs(yVelocity)) {
                return velocityDirFlag;
            }
        }
        // Otherwise the swipe must pass half the width. Example: width 1080 gives 540, so an
        // offset of 600 is a swipe and 500 is not.
        float threshold = recyclerView.getWidth() * SWIPE_THRESHOLD;
        if ((flags & dirFlag) != 0 && Math.abs(dragOffsetX) > threshold) {
            return dirFlag;
        }
        return 0;
    }

    private int checkVerticalSwipe(int flags) {
        if ((flags & (UP | DOWN)) == 0) {
            return 0;
        }
        // An offset of zero counts as up.
        int dirFlag = dragOffsetY > 0 ? DOWN : UP;
        if (velocityTracker != null && activePointerId > -1) {
            velocityTracker.computeCurrentVelocity(PIXELS_PER_SECOND, maxSwipeVelocity);
            float xVelocity = velocityTracker.getXVelocity(activePointerId);
            float yVelocity = velocityTracker.getYVelocity(activePointerId);
            int velocityDirFlag = yVelocity > 0f ? DOWN : UP;
            float absYVelocity = Math.abs(yVelocity);
            if ((velocityDirFlag & flags) != 0 && velocityDirFlag == dirFlag
                    && absYVelocity >= swipeEscapeVelocity && absYVelocity > Math.abs(xVelocity)) {
                return velocityDirFlag;
            }
        }
        // Half the list's height, the same rule as for horizontal swipes.
        float threshold = recyclerView.getHeight() * SWIPE_THRESHOLD;
        if ((flags & dirFlag) != 0 && Math.abs(dragOffsetY) > threshold) {
            return dirFlag;
        }
        return 0;
    }

    /** Scrolls the list when the dragged item is pushed past one of its edges; true when it scrolled. */
    private boolean scrollIfNecessary() {
        if (selected == null) {
            dragScrollStartTime = Long.MIN_VALUE;
            return false;
        }
        long now = System.currentTimeMillis();
        // The first scrolling frame reports 0 ms elapsed.
        long scrollDuration = dragScrollStartTime == Long.MIN_VALUE ? 0 : now - dragScrollStartTime;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        int scrollX = 0;
        int scrollY = 0;
        // The selected view's decoration insets are counted, so the edges include them.
        layoutManager.calculateItemDecorationsForChild(selected.itemView, tmpRect);
        if (layoutManager.canScrollHorizontally()) {
            int currentX = (int) (selectedStartX + dragOffsetX);
            // Negative when the item has passed the padded left edge. Example: start 20, drag -50,
            // no inset or padding gives -30, so the list scrolls left by up to 30.
            int leftDiff = currentX - tmpRect.left - recyclerView.getPaddingLeft();
            if (dragOffsetX < 0 && leftDiff < 0) {
                scrollX = leftDiff;
            } else if (dragOffsetX > 0) {
                // Positive when the item's right side, with its inset, passes the padded right
                // edge.
                int rightDiff = currentX + selected.itemView.getWidth() + tmpRect.right
                        - (recyclerView.getWidth() - recyclerView.getPaddingRight());
                if (rightDiff > 0) {
                    scrollX = rightDiff;
                }
            }
        }
        if (layoutManager.canScrollVertically()) {
            int currentY = (int) (selectedStartY + dragOffsetY);
            int topDiff = currentY - tmpRect.top - recyclerView.getPaddingTop();
            if (dragOffsetY < 0 && topDiff < 0) {
                scrollY = topDiff;
            } else if (dragOffsetY > 0) {
                int bottomDiff = currentY + selected.itemView.getHeight() + tmpRect.bottom
                        - (recyclerView.getHeight() - recyclerView.getPaddingBottom());
                if (bottomDiff > 0) {
                    scrollY = bottomDiff;
                }
            }
        }
        if (scrollX != 0) {
            // The callback turns the overshoot into the amount actually scrolled, from the view's
            // size and the time elapsed.
            scrollX = callback.getScrollAmount(recyclerView, selected.itemView.getWidth(), scrollX, scrollDuration);
        }
        if (scrollY != 0) {
            scrollY = callback.getScrollAmount(recyclerView, selected.itemView.getHeight(), scrollY, scrollDuration);
        }
        if (scrollX != 0 || scrollY != 0) {
            if (dragScrollStartTime == Long.MIN_VALUE) {
                // The start time is taken only on the first scrolling frame of a run.
                dragScrollStartTime = now;
            }
            recyclerView.scrollBy(scrollX, scrollY);
            return true;
        }
        // A frame with no scroll ends the run, so the next scroll starts timing again.
        dragScrollStartTime = Long.MIN_VALUE;
        return false;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Cleared after recycling so the recycled tracker is not used again.
            velocityTracker = null;
        }
    }
}
