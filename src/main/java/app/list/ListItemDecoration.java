package app.list;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

/**
 * Spaces the items of a list apart by the small design size: kind 1 for a horizontal list (space
 * before every item but the first), any other kind for a vertical one (space above).
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    private final int spacing;

    public ListItemDecoration(Resources resources, int kind) {
        this.kind = kind;
        this.spacing = resources.getDimensionPixelSize(R.dimen.size_S);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0) {
            return;
        }
        if (kind == 1) {
            outRect.left = spacing;
        } else {
            outRect.top = spacing;
        }
    }
}
