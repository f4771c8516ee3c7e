package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Builds the view holder for a row of the given view type. */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder create(ViewGroup parent, int viewType);
}
