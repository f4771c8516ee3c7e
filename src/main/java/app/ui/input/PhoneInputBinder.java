package app.ui.input;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;

/**
 * The phone input of the sign-in screen, built inside the (empty) layout with the given id, with a
 * binder for each part: the country calling code (which opens the region choice), the national
 * number field, and the input's error (hidden while there is none).
 */
public final class PhoneInputBinder {
    public final ViewGroup layout;
    public final TextViewBinder countryCodeWidget;
    public final TextFieldBinder phoneNumberWidget;
    public final TextViewBinder errorWidget;

    public PhoneInputBinder(Activity activity, int layoutId) {
        layout = activity.findViewById(layoutId);
        TextView code = new TextView(activity);
        EditText number = new EditText(activity);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        TextView error = new TextView(activity);
        error.setVisibility(View.GONE);
        layout.addView(code);
        layout.addView(number);
        layout.addView(error);
        countryCodeWidget = new TextViewBinder(code);
        phoneNumberWidget = new TextFieldBinder(number);
        errorWidget = new TextViewBinder(error);
    }
}
