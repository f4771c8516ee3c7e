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
 * listAdapter, each bound by the presenter's list source. Without a presenter the list is empty.
 */
public final class RecyclerListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final ViewCreator viewCreator;
    public EchConfigAdapter listAdapter;

    public RecyclerListAdapter(ViewCreator viewCreator) {
        this.viewCreator = viewCreator;
    }

    private ListPresenterWithSource presenter() {
        return listAdapter == null ? null : (ListPresenterWithSource) listAdapter.delegate;
    }

    private List<?> items() {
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
