package layout;

import android.view.View;

/** Holds the view whose layout a listener waits for. */
public class LayoutHolder {
    public final View view;

    public LayoutHolder(View view) {
        this.view = view;
    }
}
