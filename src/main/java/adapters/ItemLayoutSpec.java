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

    /**
     * A row of the list: its layout inflated into the list, in the holder its holder factory makes
     * (a plain holder where the factory is none), which its binder fills.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        android.view.View row = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        if (holderCreator instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1<android.view.View, BaseViewHolder>) holderCreator).invoke(row);
        }
        return new app.customer.ui.ViewHolderWrapper(row);
    }
}
