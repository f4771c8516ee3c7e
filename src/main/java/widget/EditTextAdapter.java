package widget;

import android.app.Activity;
import android.widget.EditText;

/**
 * Wraps one EditText for a screen's view contract, like TextViewAdapter.
 */
public class EditTextAdapter extends TextViewAdapter<EditText> implements ui.TextFieldSource {
    public EditTextAdapter(Activity activity, int id) {
        super(activity, id);
    }
}
