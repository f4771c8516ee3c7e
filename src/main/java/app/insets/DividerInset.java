package app.insets;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * Tells a list's divider decoration whether to draw a line above a row, given the row before it
 * (null for the first one drawn) and the row. Kind 12 (the fares list): only above the first row
 * drawn, unless that row is the list's first item.
 */
public final class DividerInset implements Function2<RecyclerView.ViewHolder, RecyclerView.ViewHolder, Boolean> {
    public final int kind;

    public DividerInset(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(RecyclerView.ViewHolder previous, RecyclerView.ViewHolder current) {
        return previous == null && current.getAbsoluteAdapterPosition() != 0;
    }
}
