package app.views;

import android.view.View;

/** Holds a screen part's view, made on first use by createView. */
public abstract class ViewHolder {
    /** The view, once made. */
    public View view;

    public abstract View createView();
}
