package app.ui.binding;

import android.app.Activity;
import java.util.function.Consumer;

import app.ui.holders.LabelWidget;

/**
 * Binds a screen's confirm button: a label (its text, such as the total it confirms) whose clicks
 * go to the presenter's callback.
 */
public final class ConfirmButtonBinder extends LabelWidget {

    public ConfirmButtonBinder(Activity activity, int id) {
        super(activity.findViewById(id));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setListener(Object listener) {
        view.setOnClickListener(listener instanceof Consumer
                ? v -> ((Consumer<Object>) listener).accept(view.getText().toString()) : null);
    }
}
