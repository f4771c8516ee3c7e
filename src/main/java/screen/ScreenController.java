package screen;

import android.view.View;

/** Keeps a screen's layout state: the layout direction its views are laid out with. */
public class ScreenController {
    /** The layout state of the screen. */
    public static final class State {
        /** A View.LAYOUT_DIRECTION_* value. */
        public int layoutDirection = View.LAYOUT_DIRECTION_LTR;
    }

    public final State state = new State();

    /** Lays the screen out right to left. */
    public void applyRtl() {
        state.layoutDirection = View.LAYOUT_DIRECTION_RTL;
    }
}
