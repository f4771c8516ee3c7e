package app.callbacks2;

import android.app.Activity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.callbacks.BaseHost;
import com.itsmyride.passenger.R;

/**
 * The bottom progress bar of a screen (a text with a progress indicator at its bottom, shown while
 * something runs): the view its SearchPresenter (BaseSessionHost's search) attaches to;
 * DispatchRunnable 24, which reads it as app.bottombar.BottomBarPresenter, shows and dismisses the bar in it.
 */
public class SearchRequest extends app.widgets.MessageBar {
    public final BarView view;

    public SearchRequest(BarView view) {
        this.view = view;
    }

    /**
     * The bar of a screen: it goes in the screen's layout_holder (a CoordinatorLayout), one bar at a
     * time through its own bottom-bar queue; no container when the screen is no activity or has no
     * such holder.
     */
    public static SearchRequest of(Object screen) {
        CoordinatorLayout container = screen instanceof Activity ? ((Activity) screen).findViewById(R.id.layout_holder) : null;
        return new SearchRequest(new BarView(new BaseHost(0), container));
    }

    /** Where the bar is shown: the queue holding the bar shown now (which dismisses it) and its container. */
    public static final class BarView {
        public final BaseHost holder;
        public final CoordinatorLayout coordinator;

        public BarView(BaseHost holder, CoordinatorLayout coordinator) {
            this.holder = holder;
            this.coordinator = coordinator;
        }
    }
}
