/*
 * Contract for building a recycler view holder when the view type matters.
 */
package app.swipe;

import android.view.ViewGroup;

import recycler.BaseViewHolder;

public interface IndexedViewCreator {
    BaseViewHolder createViewHolder(ViewGroup viewGroup, int viewType);
}
