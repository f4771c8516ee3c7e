/*
 * Turns the entries of the HeaderField behind a DelegateAdapter into recycler rows with no
 * headers, so row i maps to section 0 and index i. An optional footer row can follow the entries.
 * Entry rows bind through the HeaderField's selectionHandler and get a click listener.
 */
package app.list;

import android.view.ViewGroup;

import listeners.ItemClickListener;

import recycler.BaseViewHolder;

import app.network3.DelegateAdapter;

import app.ui6.HeaderField;

import app.swipe.IndexedViewCreator;

import util.compare.DiffItemContract;
import util.compare.Item;
import util.compare.Position;

public final class SimpleListAdapter extends BaseListAdapter {
    public IndexedViewCreator viewHolderFactory;
    public DelegateAdapter items;

    @Override
    public final int getItemViewType(int i) {
        // -65535 marks the footer row
        int viewType = this.hasFooter && i == getBaseItemCount() ? -65535 : -1;
        if (viewType != -1) {
            return viewType;
        }
        Position itemPosition = getItemPosition(i);
        HeaderField headerField = (HeaderField) this.items.delegate;
        // The view type is the ordinal of the view-type enum of the entry at that row.
        return (!headerField.entries.isEmpty() ? (Enum) ((Item) headerField.entries.get(itemPosition.index)).getViewType() : null).ordinal();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Position itemPosition = getItemPosition(i);
        // Returning here keeps the footer's index, one past the last entry, from reaching
        // entries.get.
        if (this.hasFooter && i == getBaseItemCount()) {
            return;
        }
        DelegateAdapter delegateAdapter = this.items;
        DiffItemContract diffItemContract = (DiffItemContract) baseViewHolder;
        HeaderField headerField = (HeaderField) delegateAdapter.delegate;
        Item item = (Item) headerField.entries.get(itemPosition.index);
        headerField.selectionHandler.bind(item, diffItemContract);
        // The listener is set on every bind, replacing any listener from the view's previous row.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(2, this, baseViewHolder));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.viewHolderFactory.createViewHolder(viewGroup, i);
    }

    @Override
    public final int getBaseItemCount() {
        return ((HeaderField) this.items.delegate).entries.size();
    }

    @Override
    public final Position getItemPosition(int position) {
        return new Position(0, position);
    }

    @Override
    public final int getOffsetPosition(int itemPosition, int offset) {
        // With no headers, the offset already is the row position, so the first argument is
        // ignored.
        return offset;
    }
}
