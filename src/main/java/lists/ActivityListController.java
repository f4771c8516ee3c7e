package lists;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemLayoutSpec;

/**
 * Controls a list shown in an activity: the RecyclerView with the given id gets a vertical layout
 * and the item decoration (may be null); itemSpec tells how its items are laid out. flags are kept
 * for the list's owner.
 */
public class ActivityListController {
    public final Activity activity;
    public final ItemLayoutSpec itemSpec;
    public final int flags;
    private final int listId;
    private final RecyclerView.ItemDecoration decoration;
    private RecyclerView list;

    public ActivityListController(Activity activity, int listId, ItemLayoutSpec itemSpec,
            RecyclerView.ItemDecoration decoration, int flags) {
        this.activity = activity;
        this.listId = listId;
        this.itemSpec = itemSpec;
        this.decoration = decoration;
        this.flags = flags;
    }

    /** The list view, set up on first use. */
    public RecyclerView getList() {
        if (list == null) {
            list = activity.findViewById(listId);
            list.setLayoutManager(new LinearLayoutManager(activity));
            if (decoration != null) {
                list.addItemDecoration(decoration);
            }
        }
        return list;
    }
}
