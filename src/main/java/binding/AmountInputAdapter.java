package binding;

import android.app.Activity;
import android.widget.EditText;
import sources.AmountInputSource;
import widget.DemoView;

/**
 * Wraps the amount input field of a screen.
 */
public class AmountInputAdapter extends DemoView<EditText> implements AmountInputSource {
    public AmountInputAdapter(Activity activity, int id) {
        super(activity, id);
    }
}
