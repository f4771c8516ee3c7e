package items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.itsmyride.passenger.R;

import app.swipe.ViewCreator;
import recycler.BaseViewHolder;

/**
 * Makes the row holders of a single-type list, chosen by kind (26: the top-up methods list, whose
 * rows are item_top_up_method, each a MethodViewHolder).
 */
public final class ItemTypeFactory implements ViewCreator {
    public final int kind;

    public ItemTypeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new app.ui5.MethodViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_up_method, parent, false));
    }
}
