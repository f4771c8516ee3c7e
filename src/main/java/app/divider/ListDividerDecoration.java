package app.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import p6.g0_2;

/**
 * Draws the theme's list divider between the rows of a vertical list (through androidx's
 * DividerItemDecoration), as the decoration the app's list screens take.
 */
public final class ListDividerDecoration extends g0_2 {
    private final DividerItemDecoration divider;

    public ListDividerDecoration(Context context) {
        this.divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        divider.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void f(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        divider.onDraw(canvas, parent, state);
    }
}
