package decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider line under each list item except the last: either a plain line of the given
 * height, colour and start inset, or a drawable. A Rule, when given, picks the items that get one.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    /** Decides whether the item at a position gets a divider under it. */
    public interface Rule {
        boolean hasDivider(int position, int itemCount);
    }

    private static final int DEFAULT_COLOR = Color.argb(31, 0, 0, 0);

    private final int height;
    private final int inset;
    private final Paint paint = new Paint();
    private final Drawable drawable;
    private final Object rule;

    public DividerDecoration(Context context, int heightRes, Integer insetRes, int color, Object rule) {
        this.height = context.getResources().getDimensionPixelSize(heightRes);
        this.inset = insetRes == null ? 0 : context.getResources().getDimensionPixelSize(insetRes);
        this.paint.setColor(color);
        this.drawable = null;
        this.rule = rule;
    }

    /** Colour and rule left at their defaults (the last argument is the mask of defaulted arguments). */
    public DividerDecoration(Context context, int heightRes, Integer insetRes, int defaultsMask) {
        this(context, heightRes, insetRes, DEFAULT_COLOR, null);
    }

    /** A divider drawn with the given drawable, at its own height. */
    public DividerDecoration(Context context, int drawableRes) {
        this.drawable = ContextCompat.getDrawable(context, drawableRes);
        this.height = drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
        this.inset = 0;
        this.rule = null;
    }

    private boolean hasDivider(int position, int itemCount) {
        if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) {
            return false;
        }
        return !(rule instanceof Rule) || ((Rule) rule).hasDivider(position, itemCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hasDivider(position, state.getItemCount()) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), state.getItemCount())) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            if (drawable != null) {
                drawable.setBounds(left, top, right, top + height);
                drawable.draw(canvas);
            } else {
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
