package app.ui.binding;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * A switch of a screen: setValue sets its state without telling the listener; a change by the user
 * is handed to the listener.
 */
public class ToggleWidget extends ViewBinder {
    private Consumer<Boolean> listener;
    private boolean muted;

    public ToggleWidget(Activity activity, int id) {
        super(activity, id);
        ((CompoundButton) view).setOnCheckedChangeListener((button, checked) -> {
            if (!muted && listener != null) {
                listener.accept(checked);
            }
        });
    }

    public void setListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    public void setValue(Object value) {
        muted = true;
        ((CompoundButton) view).setChecked((Boolean) value);
        muted = false;
    }

    public boolean isChecked() {
        return ((CompoundButton) view).isChecked();
    }
}
