package app.ui.holders;

import android.widget.TextView;

/** A text label of a list row or screen: sets its text and whether it shows as enabled. */
public class LabelWidget {
    public final TextView view;

    public LabelWidget(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    /** The same as setText. */
    public void setLabel(CharSequence text) {
        setText(text);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
