package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.swipe.IndexedViewCreator;
import recycler.BaseViewHolder;

/**
 * Builds the view holder for a row of the given view type. The lists take it as their
 * IndexedViewCreator; the holders it builds are the lists' BaseViewHolders.
 */
public interface ViewHolderFactory extends IndexedViewCreator {
    RecyclerView.ViewHolder create(ViewGroup parent, int viewType);

    @Override
    default BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return (BaseViewHolder) create(parent, viewType);
    }
}
