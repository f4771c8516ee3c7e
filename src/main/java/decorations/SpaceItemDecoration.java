package decorations;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Empty space after each item of a horizontal list: the item space, and the edge space after the last one. */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public SpaceItemDecoration(Resources resources, int spaceRes, int edgeRes) {
        this.space = resources.getDimensionPixelSize(spaceRes);
        this.edge = resources.getDimensionPixelSize(edgeRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(0, 0, last ? edge : space, 0);
    }
}
