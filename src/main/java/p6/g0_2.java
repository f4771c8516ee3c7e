package p6;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView item decoration whose hooks go by short names: d gives an item's offsets and f
 * draws under the items. Subclasses override the ones they need.
 */
public abstract class g0_2 extends RecyclerView.ItemDecoration {

    /** The space around the item's view. */
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }

    /** Draws under the items. */
    public void f(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        d(outRect, view, parent, state);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        f(canvas, parent, state);
    }
}
