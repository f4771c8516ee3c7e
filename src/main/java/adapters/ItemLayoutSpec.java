package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.swipe.ViewCreator;
import recycler.BaseViewHolder;

/**
 * How a list shows one kind of item: its layout, its view type and the factory of its holders.
 */
public final class ItemLayoutSpec implements ViewCreator {
    public final int layoutId;
    public final int viewType;
    public final Object holderCreator;

    public ItemLayoutSpec(int layoutId, int viewType, Object holderCreator) {
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.holderCreator = holderCreator;
    }

    /** A row of the list: its layout inflated into the list, in a holder its binder fills. */
    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new app.customer.ui.ViewHolderWrapper(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
