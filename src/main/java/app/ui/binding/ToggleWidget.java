package app.ui.binding;

import android.app.Activity;
import android.widget.TextView;

import app.ui.holders.LabelWidget;

/**
 * A button of a screen whose text, enabled state and visibility the presenter sets (the order
 * button of the confirm-order screen, which shows the price): a label whose clicks go to the
 * presenter's callback.
 */
public class ToggleWidget extends LabelWidget {

    public ToggleWidget(Activity activity, int id) {
        super((TextView) activity.findViewById(id));
    }

    /** Each click of the button goes to the listener (the presenter's callback) with its text. */
    @Override
    @SuppressWarnings("unchecked")
    public void setListener(Object listener) {
        view.setOnClickListener(!(listener instanceof java.util.function.Consumer) ? null
                : clicked -> ((java.util.function.Consumer<Object>) listener).accept(view.getText().toString()));
    }
}
