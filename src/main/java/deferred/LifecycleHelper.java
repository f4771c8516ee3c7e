package deferred;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the lifecycle steps of a view whose real delegate is made later (a map view): steps wait
 * in order until a delegate exists. When none can be made, the view shows that the map is unavailable.
 */
public class LifecycleHelper {
    /** The delegate once it exists; null while none could be made. */
    public Object delegate;
    public Bundle savedState;
    public final Deque<Object> pendingSteps = new ArrayDeque<>();
    /** The map-ready callbacks that wait until a delegate exists, in the order they were given. */
    public final Deque<Object> pendingCallbacks = new ArrayDeque<>();

    /** Keeps the saved state (if none was kept yet) and queues the step until a delegate exists. */
    public void runStep(Bundle state, Object step) {
        if (state != null && savedState == null) {
            savedState = (Bundle) state.clone();
        }
        pendingSteps.add(step);
    }

    /** Replaces the view's content with a short note that the map cannot be shown. */
    public static void showUnavailable(FrameLayout view) {
        TextView note = new TextView(view.getContext());
        note.setText("Map unavailable");
        note.setGravity(Gravity.CENTER);
        view.removeAllViews();
        view.addView(note, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
