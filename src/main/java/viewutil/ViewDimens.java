package viewutil;

import android.util.TypedValue;
import android.widget.TextView;

/** Applies dimension resources to views. */
public final class ViewDimens {
    private ViewDimens() {
    }

    /** Sets the view's text size to the dimension, in pixels. */
    public static void applyDimen(TextView view, int dimenRes) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(dimenRes));
    }
}
