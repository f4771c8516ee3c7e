/*
 * Base for recycler adapters that map a flat row index to a section and an index within it, with
 * an optional footer row after the base items.
 */
package app.list;

import recycler.RecyclerAdapter;

import util.compare.Position;

public abstract class BaseListAdapter extends RecyclerAdapter {
    public boolean hasFooter;

    @Override
    public final int getItemCount() {
        int baseItemCount = getBaseItemCount();
        // With hasFooter, the footer sits at index getBaseItemCount; for example, 5 base items
        // give 6 rows.
        return this.hasFooter ? baseItemCount + 1 : baseItemCount;
    }

    public abstract Position getItemPosition(int position);

    public abstract int getOffsetPosition(int section, int index);

    public abstract int getBaseItemCount();
}
