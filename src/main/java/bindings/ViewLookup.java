package bindings;

import android.view.View;
import android.view.ViewGroup;

/** Finds views inside an inflated layout for its binding. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The first view with the id below rootView's direct children, or null; rootView itself is not matched. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
