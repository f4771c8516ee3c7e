package session;

import android.app.Activity;
import app.ui.input.ProgressWidget;
import app.ui5.LazyBindingsBase;
import com.itsmyride.passenger.R;
import java.util.function.Function;

/**
 * View getters of a screen's toolbar pieces (the toolbar that LazyBindingsBase screens carry), by
 * kind: 0 the back button, 1 the action button on the right, 3 the progress indicator.
 */
public final class ToolbarViews implements Function<Object, Object> {
    public final int kind;

    public ToolbarViews(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        if (kind == 0) {
            return new app.ui5.ToolbarViewFactory((LazyBindingsBase) view, 0).invoke();
        }
        if (kind == 1) {
            return ((LazyBindingsBase) view).getSecondToolbarView();
        }
        return new ProgressWidget((Activity) view, R.id.toolbar_progress);
    }
}
