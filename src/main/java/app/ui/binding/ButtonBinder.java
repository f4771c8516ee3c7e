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

    /** A presenter's listener (a Consumer, as its view binder attaches it) is told of each click, with the text. */
    @Override
    @SuppressWarnings("unchecked")
    public void setListener(Object listener) {
        view.setOnClickListener(!(listener instanceof java.util.function.Consumer) ? null : v -> ((java.util.function.Consumer<Object>) listener)
                .accept(view instanceof TextView ? ((TextView) view).getText().toString() : ""));
    }

    @Override
    public void setValue(Object value) {
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? null : value.toString());
        }
    }
}
