package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a view-holder factory gets to build an item view: the inflater and the list it goes into.
 * The view is inflated with the parent's layout params, not attached.
 */
public final class BindingInflater implements kotlin.jvm.functions.Function1<Integer, View> {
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

    /** As a function of the layout id (the side menu's holder factory takes it so). */
    @Override
    public View invoke(Integer layoutId) {
        return inflate(layoutId);
    }
}
