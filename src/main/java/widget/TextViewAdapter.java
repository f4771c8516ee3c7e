/*
 * Both view and textView hold the one view; the parent and activity constructors find it by id and
 * hand it to the third constructor.
 */
package widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import source.TextSource;

/**
 * Wraps one TextView for a screen's view contract: text, visibility and enabled state.
 */
public class TextViewAdapter<T extends TextView> implements TextSource, sources.ChatTitleSource {
    public final T view;
    public final T textView;

    @SuppressWarnings("unchecked")
    public TextViewAdapter(View parent, int id) {
        this((T) parent.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public TextViewAdapter(Activity activity, int id) {
        this((T) activity.findViewById(id));
    }

    public TextViewAdapter(T view) {
        this.view = view;
        this.textView = view;
    }

    @Override
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Shows the value as text; null clears it. */
    @Override
    public void setValue(Object value) {
        // A CharSequence is shown as it is, keeping any spans; any other value goes through
        // String.valueOf, so 42 shows as "42".
        textView.setText(value == null ? null : value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setVisible(boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        textView.setEnabled(enabled);
    }
}
