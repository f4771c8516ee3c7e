package widgets;

import android.widget.TextView;

/** A text button of a screen binding: the presenter sets its label and whether it can be pressed. */
public final class ActionButton {
    public final TextView view;

    public ActionButton(TextView view) {
        this.view = view;
    }

    public final void setText(String text) {
        view.setText(text);
    }

    public final void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
