package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the app's list scroll listeners. */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
