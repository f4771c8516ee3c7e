package app.bottombar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Shows the progress bar at the bottom of a screen: its view gives the layout the bar is put in
 * (coordinator) and the holder of the bar shown now, which dismisses it.
 */
public class BottomBarPresenter {
    public final BarView view;

    public BottomBarPresenter(BarView view) {
        this.view = view;
    }

    /** Holds the bar currently shown. */
    public interface BarHolder {
        void dismiss();
    }

    /** The screen's part the bar goes in. */
    public static final class BarView {
        public final BarHolder holder;
        public final CoordinatorLayout coordinator;

        public BarView(BarHolder holder, CoordinatorLayout coordinator) {
            this.holder = holder;
            this.coordinator = coordinator;
        }
    }
}
