package app.viewindex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Reads the views of a screen and their texts, for indexing what the user sees. */
public final class ViewTexts {

    private ViewTexts() {
    }

    /** The view and all views below it, parents before their children. */
    public static ArrayList<View> collectViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> pending = new ArrayList<>();
        pending.add(root);
        while (!pending.isEmpty()) {
            View view = pending.remove(pending.size() - 1);
            views.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    pending.add(group.getChildAt(i));
                }
            }
        }
        return views;
    }

    /** The text a view shows, or "" for a view without text. */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text != null ? text.toString() : "";
        }
        return "";
    }
}
