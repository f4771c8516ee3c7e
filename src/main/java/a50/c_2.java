package a50;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard for a window, through the given view (its decor view). */
public final class c_2 {
    public final View a;

    public c_2(View view) {
        this.a = view;
    }

    /** Asks for the keyboard for the focused view (or this view). */
    public void b() {
        View target = a.isInEditMode() || a.findFocus() == null ? a : a.findFocus();
        InputMethodManager manager = (InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            target.requestFocus();
            manager.showSoftInput(target, 0);
        }
    }

    /** Hides the keyboard of this view's window. */
    public void a() {
        InputMethodManager manager = (InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(a.getWindowToken(), 0);
        }
    }
}
