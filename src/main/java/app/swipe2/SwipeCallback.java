package app.swipe2;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import interpolators.ScrollInterpolator;

/**
 * Converts direction flags between start/end and left/right, and sizes drag autoscroll steps.
 */
public abstract class SwipeCallback {

    public static final ScrollInterpolator durationInterpolator = new ScrollInterpolator(2);
    public static final ScrollInterpolator distanceInterpolator = new ScrollInterpolator(3);

    public int maxDragScrollPerFrame = -1;

    public SwipeCallback() {
    }

    /** Resets the item view when a swipe or drag of it ends. */
    public abstract void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /** The drag and swipe directions of the holder, packed per action state. */
    public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    public abstract void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, boolean isCurrentlyActive);

    /** The holder's item was swiped out in the direction (the touch helper's dispatch once the list's animations are over). */
    public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    /**
     * Worked numbers: 0x10 gives 0x4 when layoutDirection is 0 and 0x8 otherwise. 0x20 gives 0x8
     * and 0x4. Flags without start or end bits come back unchanged.
     */
    public static int getAbsoluteFlags(int flags, int layoutDirection) {
        int relativeFlags = flags & 0x303030;
        if (relativeFlags == 0) {
            return flags;
        }
        // Remove start / end
        int result = flags & ~relativeFlags;
        int shifted;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // start maps to left, end maps to right
            shifted = relativeFlags >> 2;
        } else {
            // start maps to right, end maps to left
            int mirrored = relativeFlags >> 1;
            result |= ~0x303030 & mirrored;
            shifted = (mirrored & 0x303030) >> 2;
        }
        return result | shifted;
    }

    /**
     * Worked numbers: 0x4 gives 0x10 when layoutDirection is 0 and 0x20 otherwise. 0x8 gives 0x20
     * and 0x10. Flags without left or right bits come back unchanged.
     */
    public static int getRelativeFlags(int flags, int layoutDirection) {
        int absoluteFlags = flags & 0xc0c0c;
        if (absoluteFlags == 0) {
            return flags;
        }
        // Remove absolute left/right flags
        int dirFlags = flags & ~absoluteFlags;
        int shifted;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // left maps to start, right maps to end
            shifted = absoluteFlags << 2;
        } else {
            // right maps to start, left maps to end
            int mirrored = absoluteFlags << 1;
            dirFlags |= ~0xc0c0c & mirrored;
            shifted = (mirrored & 0xc0c0c) << 2;
        }
        return dirFlags | shifted;
    }

    public final int getScrollAmount(RecyclerView view, int viewSize, int outOfBounds, long elapsedMs) {
        // -1 triggers a one-time read of the per-frame limit from resources.
        if (maxDragScrollPerFrame == -1) {
            maxDragScrollPerFrame = view.getResources()
                    .getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        final int amount = maxDragScrollPerFrame;
        final int absOutOfBounds = Math.abs(outOfBounds);
        final int sign = (int) Math.signum(outOfBounds);
        // Distance is clamped at 1, so anything beyond one viewSize scrolls at the full distance
        // amount.
        final float normalizedDistance =
                Math.min(1, absOutOfBounds * 1f / viewSize);
        final int scaledAmount =
                (int) (distanceInterpolator.getInterpolation(normalizedDistance) * (sign * amount));
        final float normalizedTime;
        // Ramps time over 2000 ms. At 1000 ms normalizedTime is 0.5, and after 2000 ms it stays at
        // 1.
        if (elapsedMs <= 2000L) {
            normalizedTime = elapsedMs / 2000.0F;
        } else {
            normalizedTime = 1;
        }
        final int cap =
                (int) (durationInterpolator.getInterpolation(normalizedTime) * scaledAmount);

        // A zero result becomes ±1 so scrolling never stalls. An outOfBounds of 0 gives -1.
        if (cap == 0) {
            return outOfBounds > 0 ? 1 : -1;
        }
        return cap;
    }


}
