/*
 * An EditText is wrapped once, and its text watcher passes each finished edit to whatever listener
 * is set at that moment, so setListener can run before or after construction. setValue raises
 * settingValue around its own setText, and the watcher runs synchronously inside that call and
 * checks the flag, so only changes made elsewhere reach the listener.
 */
package widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;

/**
 * Wraps a text input of a screen: the listener gets every text the user types, while setValue
 * changes the text without telling the listener.
 */
public class ChatInputView implements sources.ChatInputSource {
    public final EditText view;
    public Consumer<String> inputListener;
    private boolean settingValue;

    public ChatInputView(Activity activity, int id) {
        this((EditText) activity.findViewById(id));
    }

    public ChatInputView(View parent, int id) {
        this((EditText) parent.findViewById(id));
    }

    public ChatInputView(EditText view) {
        this.view = view;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read once into a local, so the null check and the call use the same listener
                // even if the field is changed meanwhile.
                Consumer<String> listener = inputListener;
                if (!settingValue && listener != null) {
                    listener.accept(s.toString());
                }
            }
        });
    }

    public void setListener(Consumer<String> listener) {
        this.inputListener = listener;
    }

    /** Shows the text (keeping the cursor at its end) without notifying the listener. */
    @Override
    public void setValue(Object value) {
        String text = value == null ? "" : String.valueOf(value);
        // Equal text returns early, leaving the cursor where it is; for example setValue(null) on
        // an empty field changes nothing, since null becomes "".
        if (text.contentEquals(view.getText())) {
            return;
        }
        settingValue = true;
        try {
            view.setText(text);
            // The cursor goes after the last character: text "abc" puts it at index 3.
            view.setSelection(text.length());
        } finally {
            // Cleared in finally, so a throwing setText or setSelection cannot leave the flag set
            // and silence every later user edit.
            settingValue = false;
        }
    }

    public String getValue() {
        return view.getText().toString();
    }

    public void setHint(CharSequence hint) {
        view.setHint(hint);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
