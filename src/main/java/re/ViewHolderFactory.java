package re;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the view holders of a list. A factory implements one of the two methods: the one with
 * the view type when its rows differ by type, else the one without.
 */
public interface ViewHolderFactory {
    default RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createViewHolder(parent, 0);
    }

    default RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
}
