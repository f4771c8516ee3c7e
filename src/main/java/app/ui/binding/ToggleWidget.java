package app.ui.binding;

import android.app.Activity;

/**
 * A button of a screen whose text, enabled state and visibility the presenter sets (the order
 * button of the confirm-order screen, which shows the price).
 */
public class ToggleWidget extends TextWidget {

    public ToggleWidget(Activity activity, int id) {
        super(activity, id);
    }
}
