package te;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import recycler.ItemDecoration;
import recycler.RecyclerState;

/**
 * Spacing of a vertical list: a gap between items and, when an edge size is given, the same
 * outer gap before the first and after the last item.
 */
public final class ChatListSpacing extends ItemDecoration {
    public final int spacing;
    public final int edge;

    public ChatListSpacing(Resources resources, int spacingRes, Integer edgeRes) {
        this.spacing = resources.getDimensionPixelOffset(spacingRes);
        this.edge = edgeRes == null ? 0 : resources.getDimensionPixelOffset(edgeRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        outRect.top = position == 0 ? edge : spacing;
        outRect.bottom = position == count - 1 ? edge : 0;
    }
}
