/*
 * Touch-event contract: dispatch a MotionEvent, or return a forwarded one.
 */
package app.ui.click;

import android.view.MotionEvent;

public interface TouchEventForwarder {
    boolean dispatchTouchEvent(MotionEvent motionEvent);

    MotionEvent forwardTouchEvent(MotionEvent motionEvent);
}
