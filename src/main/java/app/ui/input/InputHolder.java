package app.ui.input;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The phone input of a screen, built inside the (empty) layout with the given id: title shows the
 * country calling code and opens the region choice, value is the national number field, tertiary
 * shows the input's error (hidden while there is none).
 */
public final class InputHolder {
    public final ViewGroup layout;
    public final TextView title;
    public final EditText value;
    public final TextView tertiary;

    public InputHolder(Activity activity, int layoutId) {
        layout = activity.findViewById(layoutId);
        title = new TextView(activity);
        value = new EditText(activity);
        value.setInputType(InputType.TYPE_CLASS_PHONE);
        tertiary = new TextView(activity);
        tertiary.setVisibility(View.GONE);
        layout.addView(title);
        layout.addView(value);
        layout.addView(tertiary);
    }
}
