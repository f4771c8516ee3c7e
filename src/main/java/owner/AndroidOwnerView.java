package owner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view that hosts the UI tree. A hover exit is held back briefly (hoverExitPending, with the
 * event in lastHoverEvent) and dispatched later unless a new hover event replaced it.
 */
public class AndroidOwnerView extends View {
    public boolean hoverExitPending;
    public MotionEvent lastHoverEvent;

    public AndroidOwnerView(Context context) {
        super(context);
    }

    /** Delivers the held-back hover exit event. */
    public void dispatchHoverExit(MotionEvent event) {
        super.dispatchHoverEvent(event);
    }
}
