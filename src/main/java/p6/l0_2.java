package p6;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView scroll listener whose state hook is named a.
 */
public abstract class l0_2 extends RecyclerView.OnScrollListener {

    /** Called when the list starts or stops scrolling (RecyclerView.SCROLL_STATE_*). */
    public void a(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }
}
