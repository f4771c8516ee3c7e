package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A touch listener of a list's items (RecyclerView's item touch listener). */
public interface ItemTouchListener extends RecyclerView.OnItemTouchListener {
}
