package listview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vc.ChatListSource;

/**
 * Binds one RecyclerView of a screen: its adapter, layout manager (vertical linear by default),
 * fixed-size flag and an optional item decoration. T is the item wrapper type the presenter sees.
 */
public class ChatListView<T> implements ChatListSource<T>, ui.ListSource<T> {
    public final RecyclerView view;
    public final RecyclerView.Adapter<?> adapter;

    public ChatListView(Activity activity, int id, RecyclerView.Adapter<?> adapter) {
        this((RecyclerView) activity.findViewById(id), adapter, null, true, null);
    }

    public ChatListView(View parent, int id, RecyclerView.Adapter<?> adapter) {
        this((RecyclerView) parent.findViewById(id), adapter, null, true, null);
    }

    public ChatListView(Activity activity, int id, RecyclerView.Adapter<?> adapter,
            RecyclerView.LayoutManager layoutManager, boolean fixedSize,
            RecyclerView.ItemDecoration decoration) {
        this((RecyclerView) activity.findViewById(id), adapter, layoutManager, fixedSize, decoration);
    }

    public ChatListView(View parent, int id, RecyclerView.Adapter<?> adapter,
            RecyclerView.LayoutManager layoutManager, boolean fixedSize,
            RecyclerView.ItemDecoration decoration) {
        this((RecyclerView) parent.findViewById(id), adapter, layoutManager, fixedSize, decoration);
    }

    /**
     * The forms with defaults: a set bit of mask leaves its argument at the default (8: the layout, a vertical
     * list; 16: fixed size; 32: no decoration). orientation is the linear layout's.
     */
    public ChatListView(Activity activity, int id, RecyclerView.Adapter<?> adapter, int orientation,
            boolean fixedSize, RecyclerView.ItemDecoration decoration, int mask) {
        this(activity, id, adapter, new LinearLayoutManager(activity, (mask & 8) != 0 ? RecyclerView.VERTICAL : orientation, false),
                (mask & 16) != 0 || fixedSize, (mask & 32) != 0 ? null : decoration);
    }

    /** As above with the layout itself; the seventh argument is left at its default (64), none. */
    public ChatListView(Activity activity, int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager,
            boolean fixedSize, RecyclerView.ItemDecoration decoration, Object unused, int mask) {
        this(activity, id, adapter, (mask & 8) != 0 ? null : layoutManager, (mask & 16) != 0 || fixedSize,
                (mask & 32) != 0 ? null : decoration);
    }

    public ChatListView(RecyclerView view, RecyclerView.Adapter<?> adapter,
            RecyclerView.LayoutManager layoutManager, boolean fixedSize,
            RecyclerView.ItemDecoration decoration) {
        this.view = view;
        this.adapter = adapter;
        Context context = view.getContext();
        view.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        view.setHasFixedSize(fixedSize);
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(adapter);
    }

    /** Shows the items; the adapter is one whose items are set as a whole. */
    @Override
    public void setValue(Object items) {
        ((listitem.ButtonItemAdapter<?>) adapter).setItems((java.util.List<?>) items);
    }

    public RecyclerView getView() {
        return view;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public int getPaddingStart() {
        return view.getPaddingStart();
    }

    /** Sets the list's start padding; rows scroll under it. */
    public void setPaddingStart(int padding) {
        view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        view.setClipToPadding(false);
    }
}
