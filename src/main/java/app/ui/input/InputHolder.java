package app.ui.input;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.design.customviews.TextField;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextWidget;

/**
 * The phone input of a screen, built inside the (empty) layout with the given id, as the widgets
 * its presenters bind: title is the button that shows the country calling code and opens the
 * region choice, value the region's flag (a FlagImage), tertiary the national number field.
 */
public final class InputHolder {
    public final ViewGroup layout;
    public final TextWidget title;
    public final ImageWidget value;
    public final TextFieldBinder tertiary;

    public InputHolder(Activity activity, int layoutId) {
        layout = activity.findViewById(layoutId);
        TextView code = new TextView(activity);
        ImageView flag = new ImageView(activity);
        TextField number = new TextField(activity);
        number.setId(View.generateViewId());
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(code);
        layout.addView(flag);
        layout.addView(number);
        title = new TextWidget(code);
        value = new ImageWidget(flag);
        tertiary = new TextFieldBinder(layout, number.getId());
    }
}
