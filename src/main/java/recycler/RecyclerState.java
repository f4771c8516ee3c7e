package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The list's layout state as the app's item decorations see it (a view of RecyclerView.State). */
public class RecyclerState {

    public final RecyclerView.State state;

    public RecyclerState(RecyclerView.State state) {
        this.state = state;
    }

    /** The number of items the list lays out now. */
    public int getItemCount() {
        return state.getItemCount();
    }

    public boolean isPreLayout() {
        return state.isPreLayout();
    }
}
