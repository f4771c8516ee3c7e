/*
 * Contract for building a recycler view holder from its parent alone.
 */
package app.swipe;

import android.view.ViewGroup;

import recycler.BaseViewHolder;

public interface ViewCreator {
    BaseViewHolder createViewHolder(ViewGroup viewGroup);
}
