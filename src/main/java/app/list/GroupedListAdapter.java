/*
 * Flattens the groups of the GroupPresenter behind an EchConfigAdapter into recycler rows. Each
 * group is one header row followed by its entries, and an optional footer row can follow.
 * getItemPosition and isGroupHeader both walk the group sizes from the start to turn a row into a
 * section and entry index. View type, binding and click handling then branch on those results:
 * header rows bind through entryHandler, and entry rows bind through selectionHandler and get a
 * click listener.
 */
package app.list;

import android.view.ViewGroup;

import listeners.ItemClickListener;

import java.util.ArrayList;

import recycler.BaseViewHolder;

import app.ui6.GroupPresenter;

import app.dns2.EchConfigAdapter;

import app.holder5.EntryGroup;
import app.holder5.TaggedHolder;

import app.swipe.IndexedViewCreator;

import util.compare.DiffItemContract;
import util.compare.Item;
import util.compare.DiffItemContract;
import util.compare.Position;

public final class GroupedListAdapter extends BaseListAdapter {
    public IndexedViewCreator viewHolderFactory;
    public EchConfigAdapter groups;

    @Override
    public final int getItemViewType(int i) {
        int viewType;
        // -65535 marks the footer row
        if (this.hasFooter && i == getBaseItemCount()) {
            viewType = -65535;
        } else {
            viewType = -1;
        }
        if (viewType != -1) {
            return viewType;
        }
        Position itemPosition = getItemPosition(i);
        if (isGroupHeader(i)) {
            EchConfigAdapter echConfigAdapter = this.groups;
            int section = itemPosition.section;
            GroupPresenter groupPresenter = (GroupPresenter) echConfigAdapter.delegate;
            TaggedHolder taggedHolder = groupPresenter.groups;
            // A header's view type is the ordinal of the view-type enum reported by the item of
            // the group at that section.
            return (!((ArrayList) taggedHolder.second).isEmpty() ? (Enum) ((EntryGroup) ((ArrayList) taggedHolder.second).get(section)).item.getViewType() : null).ordinal();
        }
        TaggedHolder entryHolder = ((GroupPresenter) this.groups.delegate).groups;
        // An entry's view type is the ordinal of the view-type enum of the entry that getEntryAt
        // resolves for the computed position.
        return (!((ArrayList) entryHolder.second).isEmpty() ? (Enum) entryHolder.getEntryAt(itemPosition).getViewType() : null).ordinal();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Position itemPosition = getItemPosition(i);
        // The footer row gets nothing bound, even though its position was already computed above.
        if (this.hasFooter && i == getBaseItemCount()) {
            return;
        }
        if (isGroupHeader(i)) {
            EchConfigAdapter echConfigAdapter = this.groups;
            int section = itemPosition.section;
            DiffItemContract itemHolder = (DiffItemContract) baseViewHolder;
            GroupPresenter groupPresenter = (GroupPresenter) echConfigAdapter.delegate;
            Item headerItem = ((EntryGroup) ((ArrayList) groupPresenter.groups.second).get(section)).item;
            // Header rows return here without a click listener; only entry rows set one below.
            groupPresenter.entryHandler.bindHeader(headerItem, itemHolder);
            return;
        }
        EchConfigAdapter entryAdapter = this.groups;
        DiffItemContract entryView = (DiffItemContract) baseViewHolder;
        GroupPresenter entryPresenter = (GroupPresenter) entryAdapter.delegate;
        Item entryAt = entryPresenter.groups.getEntryAt(itemPosition);
        entryPresenter.selectionHandler.bind(entryAt, entryView);
        // The listener is set again on every bind, replacing any listener left from the view's
        // previous row.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(4, this, baseViewHolder));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.viewHolderFactory.createViewHolder(viewGroup, i);
    }

    @Override
    public final int getBaseItemCount() {
        int groupCount = ((ArrayList) ((GroupPresenter) this.groups.delegate).groups.second).size();
        int count = 0;
        // each group takes one header row plus its entries
        for (int section = 0; section < groupCount; section++) {
            count += this.groups.getEntryCount(section) + 1;
        }
        return count;
    }

    @Override
    public final Position getItemPosition(int i) {
        int section = 0;
        int index = 0;
        // Subtracts each group's span of entries plus header until the row is used up. With group
        // sizes 2 and 3, row 2 gives 2-3 = -1, so the result is (0, 2-1 = 1). Row 3 lands exactly
        // on zero, advances to section 1 and yields (1,0).
        while (i > 0) {
            int entryCount = this.groups.getEntryCount(section);
            i -= entryCount + 1;
            int nextSection = section + 1;
            if (i < 0) {
                // the position falls inside this group's entries
                index = entryCount + i;
                // continue ends the loop because i is now negative, so section is not advanced
                // past the group that holds the row.
                continue;
            }
            section = nextSection;
        }
        // A header row and its group's first entry both yield index 0; isGroupHeader is what tells
        // them apart.
        return new Position(section, index);
    }

    @Override
    public final int getOffsetPosition(int section, int index) {
        // Adds the row span of every earlier group to index; with group sizes 2 and 3, (1,2) gives
        // 2+3 = 5.
        for (int current = 0; current < section; current++) {
            index += this.groups.getEntryCount(current) + 1;
        }
        return index;
    }

    /**
     * Adds up group spans from row 0 until it reaches or passes i. With group sizes 2 and 3, row 3
     * hits the span total 3 exactly and is a header. Row 4 jumps from 3 to 7 without a match and
     * is not.
     */
    public final boolean isGroupHeader(int i) {
        int position = 0;
        if (i == 0) {
            return true;
        }
        for (int section = 0; section >= 0; section++) {
            position += this.groups.getEntryCount(section) + 1;
            if (position == i) {
                return true;
            }
            if (position >= i) {
                break;
            }
        }
        return false;
    }
}
