package app.callbacks2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.callbacks.BaseHost;
import bottomsheet.ActivityPresenter;
import com.itsmyride.passenger.R;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The message bar of a screen, which shows a short text at its bottom for a while: the view its
 * toasts presenter (AmountInputPresenter, in BaseSessionHost) attaches to; TaskRunnable 9 shows
 * and hides the bar in it.
 */
public final class MessageBarPresenter extends app.widgets.MessageBar {
    public final MessageBar messageBar;

    public MessageBarPresenter(MessageBar messageBar) {
        this.messageBar = messageBar;
    }

    /**
     * The bar of a screen: it goes in the screen's layout_holder (the toolbar frame's coordinator,
     * AppUtils.setContentViewWithToolbar), one bar at a time, its timed hide posted on the main
     * thread; none when the screen is no activity or has no such holder.
     */
    public static MessageBarPresenter of(Object screen) {
        CoordinatorLayout container = screen instanceof Activity ? ((Activity) screen).findViewById(R.id.layout_holder) : null;
        boolean edgeToEdge = screen instanceof ActivityPresenter && ((ActivityPresenter) screen).getEdgeToEdge();
        return new MessageBarPresenter(new MessageBar(LazyKt.lazy(() -> new Handler(Looper.getMainLooper())),
                container, new BaseHost(0), edgeToEdge));
    }

    /**
     * Where the bar is shown: the container it is added to (through the bottom bar queue), the
     * handler its timed hide is posted on, and the hide still pending, if any.
     */
    public static final class MessageBar {
        public final Lazy<Handler> handler;
        public final CoordinatorLayout container;
        public final BaseHost bottomBarQueue;
        public final boolean edgeToEdge;
        public Runnable hideRunnable;

        public MessageBar(Lazy<Handler> handler, CoordinatorLayout container, BaseHost bottomBarQueue, boolean edgeToEdge) {
            this.handler = handler;
            this.container = container;
            this.bottomBarQueue = bottomBarQueue;
            this.edgeToEdge = edgeToEdge;
        }
    }
}
