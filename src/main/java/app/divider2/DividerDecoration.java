/*
 * Draws a horizontal divider under every list item except the adapter's last one. getItemOffsets
 * reserves dividerHeight pixels below each such item. onDraw paints the shared divider drawable
 * into that strip, spanning the list's width inside its left and right padding. Both methods read
 * the same two public fields, so set them before the list lays out.
 */
package app.divider2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemDecoration;
import recycler.RecyclerState;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

public final class DividerDecoration extends ItemDecoration {
	public Drawable divider;
	public int dividerHeight;

	@Override
	public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerState recyclerstate) {
		// The position is compared with itemCount - 1, so with 5 items only position 4 gets no
		// bottom offset.
		int position = recyclerview.getChildAdapterPosition(view);
		// No space below the last item
		if (position == recyclerview.getAdapter().getItemCount() - 1) {
			return;
		}
		recyclerview.getAdapter();
		rect.bottom = dividerHeight;
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView recyclerview, RecyclerState recyclerstate) {
		Drawable drawable = divider;
		int left = recyclerview.getPaddingLeft();
		int right = recyclerview.getWidth() - recyclerview.getPaddingRight();
		int childCount = recyclerview.getChildCount();

		// The adapter's last item is skipped, and only visible children with a positive
		// height get a divider.
		for (int index = 0; index < childCount; index++) {
			View child = recyclerview.getChildAt(index);
			int visibility = child.getVisibility();
			if (visibility == 0 && child.getHeight() > 0 && recyclerview.getChildAdapterPosition(child) != recyclerview.getAdapter().getItemCount() - 1) {
				recyclerview.getAdapter();
				ViewGroup.MarginLayoutParams layoutparams = (LayoutParams) child.getLayoutParams();
				// The strip starts below the child's bottom margin, which matches the space
				// reserved in getItemOffsets. For example, a child bottom of 200 with an 8 pixel
				// margin and a height of 2 gives bounds from 208 to 210.
				int top = child.getBottom() + layoutparams.bottomMargin;
				drawable.setBounds(left, top, right, dividerHeight + top);
				drawable.draw(canvas);
			}
		}
	}
}
