package app.holder;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;

/** Wraps a list row in its view holder, chosen by kind: 4 the tip chip of the trip info tips list. */
public final class ItemCreator implements Function1<View, BaseViewHolder> {
    public final int kind;

    public ItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseViewHolder invoke(View row) {
        switch (kind) {
            case 4:
                return new TipChipHolder((TextView) row);
            default:
                return new BaseViewHolder(row);
        }
    }

    /** A tip chip: the row is the chip's button, which shows the tip's text. */
    public static final class TipChipHolder extends BaseViewHolder implements util.compare.DiffItemContract {
        public final TextView button;

        public TipChipHolder(TextView button) {
            super(button);
            this.button = button;
        }
    }
}
