package app.ui5;

import android.view.View;
import android.widget.TextView;


import app.ui.binding.TextViewBinder;
import util.compare.DiffItemContract;

/** A header row of the region picker list: the row is a text view whose title shows the group's name. */
public final class RegionPickerHeaderHolder extends recycler.BaseViewHolder implements DiffItemContract {
    public final TextViewBinder title;

    public RegionPickerHeaderHolder(View itemView) {
        super(itemView);
        this.title = new TextViewBinder((TextView) itemView);
    }
}
