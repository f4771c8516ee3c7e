package se;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import sources.ButtonSource;

/**
 * Wraps one button view for a screen's view contract: label, visibility and enabled state.
 */
public class ButtonView<V extends View> implements ButtonSource {
    public final V view;
    public final V button;

    @SuppressWarnings("unchecked")
    public ButtonView(View parent, int id) {
        this((V) parent.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public ButtonView(Activity activity, int id) {
        this((V) activity.findViewById(id));
    }

    public ButtonView(V view) {
        this.view = view;
        this.button = view;
    }

    /** Sets the label when the button is a TextView; null clears it. */
    @Override
    public void setValue(Object value) {
        if (button instanceof TextView) {
            ((TextView) button).setText(value == null ? null : value.toString());
        }
    }

    public void setVisible(boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }
}
