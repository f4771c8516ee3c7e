package lists;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list: spacing (a dimension resource) between items and edge (a dimension
 * resource, or null for none) before the first and after the last item, along the list's
 * orientation.
 */
public final class ItemSpacing extends p6.g0_2 {
    private final int spacing;
    private final int edge;

    public ItemSpacing(Resources resources, int spacingRes, Integer edgeRes) {
        this.spacing = resources.getDimensionPixelSize(spacingRes);
        this.edge = edgeRes == null ? 0 : resources.getDimensionPixelSize(edgeRes);
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? edge : spacing / 2;
        int after = position == count - 1 ? edge : spacing - spacing / 2;
        boolean horizontal = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (horizontal) {
            outRect.left = rtl ? after : before;
            outRect.right = rtl ? before : after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
