package binding;

import android.app.Activity;
import android.widget.EditText;
import sources.ChatInputSource;
import widget.DemoView;

/**
 * Wraps one text input of a screen; the presenter sets the text it holds.
 */
public class InputAdapter extends DemoView<EditText> implements ChatInputSource {
    public InputAdapter(Activity activity, int id) {
        super(activity, id);
    }

    /** Replaces the text and puts the cursor at its end; null clears it. */
    @Override
    public void setValue(Object value) {
        String text = value == null ? "" : value.toString();
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
            view.setSelection(text.length());
        }
    }
}
