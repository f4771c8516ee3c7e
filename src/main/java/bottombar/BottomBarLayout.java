package bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bar shown at the bottom of a screen (a message, no connection, progress) that slides in and
 * out; each kind of bar animates itself.
 */
public abstract class BottomBarLayout extends FrameLayout {
    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the bar into view over duration ms. */
    public abstract void slideIn(int kind, int duration);

    /** Slides the bar out of view over duration ms. */
    public abstract void slideOut(int kind, int duration);

    /** Fades the bar out over duration ms. */
    public void fadeOut(int duration) {
        animate().alpha(0f).setDuration(duration);
    }
}
