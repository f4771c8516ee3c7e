package app.ui.holders;

import android.widget.TextView;

/** A text label of a list row or screen: sets its text and whether it shows as enabled. */
public class LabelWidget implements app.widgets.Settings2 {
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

    /** As a screen binding's view (a TextPresenter's): its value is its text. */
    @Override
    public void setValue(Object value) {
        setText((CharSequence) value);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
