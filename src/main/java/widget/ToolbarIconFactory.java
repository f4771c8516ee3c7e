package widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import source.IconButtonSource;

/**
 * An icon button (usually in a toolbar): visibility, enabled state, icon and click action.
 */
public class ToolbarIconFactory extends DemoView<View> implements IconButtonSource {
    public ToolbarIconFactory(View parent, int id) {
        super(parent, id);
    }

    public ToolbarIconFactory(Activity activity, int id) {
        super(activity, id);
    }

    /** Runs the action on each click; null removes it. */
    @Override
    public void setOnClick(Runnable action) {
        view.setOnClickListener(action == null ? null : v -> action.run());
    }

    /** Shows the icon when the view is an ImageView. */
    public void setIcon(Drawable icon) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(icon);
        }
    }
}
