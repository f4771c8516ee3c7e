package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.swipe.IndexedViewCreator;
import app.util3.MapEntry;
import app.swipe.ViewCreator;
import cache.BoundedCache;
import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;

/**
 * Makes the view holders of a list: inflates the row layout into the list and hands the row view to the
 * creator, which wraps it in its view holder. Every view type gets the same row. The kind (10 or 11) is kept
 * as given.
 */
public class MultiTypeHolder implements IndexedViewCreator, ViewCreator {

    public final int layoutRes;
    public final int kind;
    public final Function1<? super View, ?> creator;
    /** Kind 15's cache of at most the first value's entries; null for the other kinds. */
    public final Object entries;
    /** Kind 0's ring buffer of recent location results (DelegatingRunnable writes slots 0 to 19), and its next slot. */
    public final MapEntry[] data;
    public int count;

    @SuppressWarnings("unchecked")
    public MultiTypeHolder(int layoutRes, int kind, Function1<?, ?> creator) {
        this.layoutRes = layoutRes;
        this.kind = kind;
        this.creator = (Function1<? super View, ?>) creator;
        this.entries = kind == 15 ? new BoundedCache(layoutRes) : null;
        this.data = kind == 0 ? new MapEntry[Math.max(layoutRes, 20)] : null;
    }

    /** Kind 15 only keeps its size (the first value) as its cache bound and makes no rows. */
    public MultiTypeHolder(int size, int kind) {
        this(size, kind, null);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return (BaseViewHolder) creator.invoke(row);
    }
}
