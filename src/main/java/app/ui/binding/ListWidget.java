package app.ui.binding;

import android.app.Activity;
import android.view.View;

/** A list of a screen (a RecyclerView), shown, hidden and enabled like the other view binders. */
public class ListWidget extends ViewBinder {
    public ListWidget(View view) {
        super(view);
    }

    public ListWidget(Activity activity, int id) {
        super(activity, id);
    }
}
