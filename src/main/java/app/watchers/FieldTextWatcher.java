package app.watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes text changes on to a listener while enabled. A text field switches its watchers off
 * while it replaces the text itself, so listeners only hear what the user types.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final TextWatcher listener;
    public boolean enabled = true;

    public FieldTextWatcher(TextWatcher listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (enabled) {
            listener.beforeTextChanged(text, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (enabled) {
            listener.onTextChanged(text, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (enabled) {
            listener.afterTextChanged(text);
        }
    }
}
