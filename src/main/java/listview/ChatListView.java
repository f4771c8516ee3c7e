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
public class ChatListView<T> implements ChatListSource<T> {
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
