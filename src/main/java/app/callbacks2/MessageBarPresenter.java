package app.callbacks2;

import android.os.Handler;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.callbacks.BaseHost;
import kotlin.Lazy;

/** Holds the message bar of a screen, which shows a short text at its bottom for a while. */
public final class MessageBarPresenter {
    public final MessageBar messageBar;

    public MessageBarPresenter(MessageBar messageBar) {
        this.messageBar = messageBar;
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
