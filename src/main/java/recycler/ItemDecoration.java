package recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's item decorations: RecyclerView's calls are passed on to the methods that take a
 * RecyclerState, which subclasses override. By default they add no offsets and draw nothing.
 */
public abstract class ItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getItemOffsets(outRect, view, parent, new RecyclerState(state));
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        onDraw(canvas, parent, new RecyclerState(state));
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        onDrawOver(canvas, parent, new RecyclerState(state));
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        outRect.set(0, 0, 0, 0);
    }

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerState state) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerState state) {
    }
}
