package lists;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemLayoutSpec;

/**
 * Drives one list of a view: the RecyclerView found under root by its id, laid out top to bottom,
 * with the divider decoration given and the layout spec of its items. The kind is kept as given.
 */
public final class ViewListController {
    public final RecyclerView list;
    public final ItemLayoutSpec itemSpec;
    public final Object adapter;
    public final int kind;

    public ViewListController(View root, int listId, ItemLayoutSpec itemSpec, Object adapter, Object decoration, int kind) {
        this.list = root.findViewById(listId);
        this.itemSpec = itemSpec;
        this.adapter = adapter;
        this.kind = kind;
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        if (decoration instanceof RecyclerView.ItemDecoration) {
            list.addItemDecoration((RecyclerView.ItemDecoration) decoration);
        }
        if (adapter instanceof RecyclerView.Adapter) {
            list.setAdapter((RecyclerView.Adapter<?>) adapter);
        }
    }
}
