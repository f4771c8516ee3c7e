package app.ui.input;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A phone input group of a form, built inside the (empty) layout with the given id: first shows the
 * country calling code, second is the national number field, third shows the group's error (hidden
 * while there is none).
 */
public final class InputGroup {
    public final ViewGroup layout;
    public final TextView first;
    public final EditText second;
    public final TextView third;

    public InputGroup(Activity activity, int layoutId) {
        layout = activity.findViewById(layoutId);
        first = new TextView(activity);
        second = new EditText(activity);
        second.setInputType(InputType.TYPE_CLASS_PHONE);
        third = new TextView(activity);
        third.setVisibility(View.GONE);
        layout.addView(first);
        layout.addView(second);
        layout.addView(third);
    }
}
