package app.ui.input;

import android.app.Activity;

import app.ui.binding.ViewBinder;

/** Binds a layout that groups an input's views (a phone number's fields, for example). */
public class LayoutBinder extends ViewBinder {
    public LayoutBinder(Activity activity, int id) {
        super(activity, id);
    }
}
