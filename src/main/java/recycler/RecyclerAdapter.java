package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the app's list adapters, whose rows are BaseViewHolders. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
