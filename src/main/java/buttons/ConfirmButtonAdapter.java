package buttons;

import android.app.Activity;
import android.view.View;
import binding.ButtonAdapter;
import sources.ConfirmButtonSource;

/**
 * Wraps the confirm button of a screen.
 */
public class ConfirmButtonAdapter extends ButtonAdapter<View> implements ConfirmButtonSource {
    public ConfirmButtonAdapter(Activity activity, int id) {
        super(activity, id);
    }
}
