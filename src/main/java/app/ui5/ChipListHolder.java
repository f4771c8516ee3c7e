package app.ui5;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.design.customviews.chip.ImageTextChip;

import app.messaging.HeaderHolder;

/** Holder of one filter chip in a horizontal chip list: its icon, its text and the list it sits in. */
public final class ChipListHolder extends RecyclerView.ViewHolder implements HeaderHolder {
    public final RecyclerView recyclerView;
    public final View rootView;
    public final ChipFlagHolder chipFlag;
    public final TextView chipText;

    public ChipListHolder(ImageTextChip chip, RecyclerView recyclerView) {
        super(chip);
        this.recyclerView = recyclerView;
        this.rootView = chip;
        this.chipFlag = new ChipFlagHolder(this, chip.getImageView());
        this.chipText = chip.getTextView();
    }

    /** The position of this chip in the list, which a selected chip is scrolled to. */
    public int selectedPosition() {
        return getBindingAdapterPosition();
    }
}
