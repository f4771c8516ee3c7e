package bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the modal screens shown as a sheet at the bottom (the layout goes inside modal_layout).
 */
public abstract class Aggregator extends ActivityPresenter {

    /**
     * Keeps a button of the sheet above the navigation bar: its bottom margin grows by the bar's
     * height. Does nothing when the layout has no such view.
     */
    public void bindButton(int viewId) {
        View button = findViewById(viewId);
        if (button == null || !(button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int baseMargin = ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(button, (view, insets) -> {
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = baseMargin + bottom;
            view.setLayoutParams(params);
            return insets;
        });
        ViewCompat.requestApplyInsets(button);
    }
}
