package listeners;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.list.GroupedListAdapter;
import app.list.SimpleListAdapter;
import app.ui6.GroupPresenter;
import app.ui6.HeaderField;
import util.compare.Position;

/**
 * Click on a list row: tells the list field which item (and position) was clicked. Kind 2 serves
 * a flat SimpleListAdapter; kind 4 (and any other kind) a GroupedListAdapter, whose entries are
 * looked up through its group presenter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(int kind, Object adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = holder.getBindingAdapterPosition();
        // A row that is being removed has no position any more: the click is dropped.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (kind == 2) {
            SimpleListAdapter list = (SimpleListAdapter) adapter;
            Position position = list.getItemPosition(adapterPosition);
            HeaderField field = (HeaderField) list.items.delegate;
            field.clicks.onNext(field.entries.get(position.index));
            field.positionClicks.onNext(position);
        } else {
            GroupedListAdapter list = (GroupedListAdapter) adapter;
            GroupPresenter presenter = (GroupPresenter) list.groups.delegate;
            Position position = list.getItemPosition(adapterPosition);
            presenter.clicks.onNext(presenter.groups.getEntryAt(position));
            presenter.positionClicks.onNext(position);
        }
    }
}
