package p6;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView scroll listener that runs the given action each time the list scrolls. */
public final class i_2 extends l0_2 {
    public final Runnable action;

    public i_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        action.run();
    }
}
