package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a view-holder factory gets to build an item view: the inflater and the list it goes into.
 * The view is inflated with the parent's layout params, not attached.
 */
public final class BindingInflater {
    public final int kind;
    public final LayoutInflater inflater;
    public final ViewGroup parent;

    public BindingInflater(int kind, LayoutInflater inflater, ViewGroup parent) {
        this.kind = kind;
        this.inflater = inflater;
        this.parent = parent;
    }

    public View inflate(int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }
}
