package binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import sources.ButtonSource;
import widget.DemoView;

/**
 * Wraps one button of a screen: its label, visibility and enabled state. Subclasses whose label
 * sits in a nested view override setValue(String).
 */
public class ButtonAdapter<V extends View> extends DemoView<V> implements ButtonSource {
    public ButtonAdapter(View parent, int id) {
        super(parent, id);
    }

    public ButtonAdapter(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public final void setValue(Object value) {
        setValue(value == null ? null : value.toString());
    }

    /** Sets the label when the button is a TextView; null clears it. */
    public void setValue(String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
