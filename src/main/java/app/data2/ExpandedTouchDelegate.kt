/*
 * Passes each touch event to every TouchDelegate in delegates and returns true if any of them
 * handled it; an empty list returns false.
 */
package app.data2

import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class ExpandedTouchDelegate(initialView: View) : TouchDelegate(null, initialView) {

    val delegates = ArrayList<TouchDelegate>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        val thisPointX = event.x
        val thisPointY = event.y
        delegates.forEach {
            // Restores the original coordinates before each delegate, because a delegate may move
            // the event's location.
            event.setLocation(thisPointX, thisPointY)
            // Every delegate receives the event, even after one has handled it.
            result = it.onTouchEvent(event) || result
        }
        return result
    }
}
