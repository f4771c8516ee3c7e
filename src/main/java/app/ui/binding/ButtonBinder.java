package app.ui.binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.widgets.Settings2;

/**
 * Binds a button: the action runs on click, the value is the button's text (for a text button),
 * and enabled and visible go to the view.
 */
public class ButtonBinder extends ViewBinder implements Settings2 {

    public ButtonBinder(Activity activity, int id) {
        super(activity, id);
    }

    public ButtonBinder(View parent, int id) {
        super(parent, id);
    }

    @Override
    public void setAction(Runnable action) {
        view.setOnClickListener(action == null ? null : view -> action.run());
    }

    @Override
    public void setValue(Object value) {
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? null : value.toString());
        }
    }
}
