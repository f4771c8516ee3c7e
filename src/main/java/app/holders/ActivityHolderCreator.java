package app.holders;

import android.view.View;

import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;

/**
 * Wraps a list row of a screen in its view holder; kind picks the list (14: the default tip
 * screen's tip buttons). The activity is the screen the list belongs to.
 */
public final class ActivityHolderCreator implements Function1<View, BaseViewHolder> {
    public final Object activity;
    public final int kind;

    public ActivityHolderCreator(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public BaseViewHolder invoke(View row) {
        // A tip button is a tip chip, as the trip info's tips list holds it.
        return kind == 14 ? new app.holder.ItemCreator(4).invoke(row) : new BaseViewHolder(row);
    }
}
