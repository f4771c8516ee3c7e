package app.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.dns2.EchConfigAdapter;
import app.swipe.ViewCreator;
import app.ui6.ListPresenterWithSource;
import recycler.BaseViewHolder;
import util.compare.DiffItemContract;

/**
 * Adapter of a single-layout list: its rows are the items of the list presenter behind
 * listAdapter, each bound by the presenter's list source (or a list field's entries, bound by its
 * row binder). Without a presenter the list is empty.
 */
public final class RecyclerListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final ViewCreator viewCreator;
    public EchConfigAdapter listAdapter;

    public RecyclerListAdapter(ViewCreator viewCreator) {
        this.viewCreator = viewCreator;
    }

    private ListPresenterWithSource presenter() {
        return listAdapter == null || !(listAdapter.delegate instanceof ListPresenterWithSource) ? null : (ListPresenterWithSource) listAdapter.delegate;
    }

    private List<?> items() {
        if (listAdapter != null && listAdapter.delegate instanceof app.ui6.HeaderField) {
            return ((app.ui6.HeaderField) listAdapter.delegate).entries;
        }
        ListPresenterWithSource presenter = presenter();
        return presenter == null || presenter.items == null ? Collections.emptyList() : presenter.items;
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewCreator.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A list field's rows are bound by its row binder, and a tapped row is the field's click.
        if (listAdapter != null && listAdapter.delegate instanceof app.ui6.HeaderField) {
            app.ui6.HeaderField field = (app.ui6.HeaderField) listAdapter.delegate;
            field.selectionHandler.bind(items().get(position), (DiffItemContract) holder);
            holder.itemView.setOnClickListener(v -> field.click(new util.compare.Position(0, holder.getBindingAdapterPosition())));
            return;
        }
        ListPresenterWithSource presenter = presenter();
        if (presenter != null && presenter.listSource != null) {
            presenter.listSource.dispatch(items().get(position), (DiffItemContract) holder);
        }
    }

    /** Redraws every row from the current items. */
    public void e() {
        notifyDataSetChanged();
    }
}
