package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/** A platform action mode over an AppCompat one; mode is the wrapped AppCompat mode. */
public final class ActionModeAdapter extends SupportActionModeWrapper {
    public final ActionMode mode;

    public ActionModeAdapter(Context context, ActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
