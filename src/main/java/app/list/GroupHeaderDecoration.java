package app.list;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

/**
 * Keeps the header of the group at the top of a grouped list drawn over the list (a sticky
 * header); the next group's header pushes it up as it arrives.
 */
public final class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
    public final GroupedListAdapter adapter;
    private BaseViewHolder header;
    private int headerType = -1;
    private int boundPosition = -1;

    public GroupHeaderDecoration(GroupedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View top = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(top);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = position;
        while (headerPosition >= 0 && !adapter.isGroupHeader(headerPosition)) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            return;
        }
        View view = headerView(parent, headerPosition);
        // The next group's header, when it reaches the sticky one, pushes it up.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.isGroupHeader(childPosition)) {
                if (child.getTop() < view.getHeight()) {
                    offset = child.getTop() - view.getHeight();
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        view.draw(canvas);
        canvas.restore();
    }

    /** The header view of the group starting at position, bound and laid out to the list's width. */
    private View headerView(RecyclerView parent, int position) {
        int type = adapter.getItemViewType(position);
        if (header == null || headerType != type) {
            header = adapter.onCreateViewHolder(parent, type);
            headerType = type;
            boundPosition = -1;
        }
        View view = header.itemView;
        if (boundPosition != position) {
            adapter.onBindViewHolder(header, position);
            boundPosition = position;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
