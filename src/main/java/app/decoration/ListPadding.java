package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * Tells a divider decoration whether to draw a line above an item, given the item before it (null
 * for the first). Kind 11 (the transactions list): a line between items, none above the first.
 */
public final class ListPadding implements Function2<RecyclerView.ViewHolder, RecyclerView.ViewHolder, Boolean> {
    public final int kind;

    public ListPadding(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(RecyclerView.ViewHolder previous, RecyclerView.ViewHolder current) {
        return previous != null;
    }
}
