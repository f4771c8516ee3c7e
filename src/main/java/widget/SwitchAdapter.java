package widget;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * Wraps a switch of a screen: shows a checked state without telling the listener, and tells the
 * listener every change the user makes.
 */
public class SwitchAdapter extends DemoView<CompoundButton> implements sources.SwitchSource {
    public Consumer<Boolean> listener;
    private boolean settingValue;

    public SwitchAdapter(Activity activity, int id) {
        super(activity, id);
        init();
    }

    public SwitchAdapter(View parent, int id) {
        super(parent, id);
        init();
    }

    private void init() {
        view.setOnCheckedChangeListener((button, checked) -> {
            Consumer<Boolean> current = listener;
            if (!settingValue && current != null) {
                current.accept(checked);
            }
        });
    }

    public void setListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    /** Shows the state; null counts as unchecked. */
    public void setValue(Object value) {
        settingValue = true;
        try {
            view.setChecked(Boolean.TRUE.equals(value));
        } finally {
            settingValue = false;
        }
    }

    public boolean isChecked() {
        return view.isChecked();
    }
}
