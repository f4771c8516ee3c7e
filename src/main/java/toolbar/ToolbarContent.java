package toolbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.passenger.utils.ToolbarContentBehavior;

/**
 * Sets a screen's layout under the standard toolbar (taxi_toolbar_frame): the layout goes first
 * in layout_holder, so the toolbar is drawn over it, and scrolls with ToolbarContentBehavior.
 */
public final class ToolbarContent {

    private ToolbarContent() {
    }

    public static void set(Activity activity, int layoutId) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View frame = inflater.inflate(R.layout.taxi_toolbar_frame, null);
        ViewGroup holder = frame.findViewById(R.id.layout_holder);
        View content = inflater.inflate(layoutId, new CoordinatorLayout(inflater.getContext(), null), true);
        CoordinatorLayout.LayoutParams params = content.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                ? (CoordinatorLayout.LayoutParams) content.getLayoutParams()
                : new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(new ToolbarContentBehavior());
        holder.addView(content, 0, params);
        activity.setContentView(frame);
    }
}
