package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the last settled scroll position of a list: each time the list stops scrolling, the
 * layout manager's saved state is kept in c, so a screen that pauses mid-fling can stop the
 * scroll and put the list back where it last rested. b is the list.
 */
public final class l extends RecyclerView.OnScrollListener {
    public final Object b;
    public Object c;

    public l(RecyclerView recyclerView) {
        this.b = recyclerView;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            c = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        }
    }
}
