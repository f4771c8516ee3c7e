/*
 * Reports every single tap-up as handled, so the detector consumes each tap.
 */
package app.customer.ui

import android.view.GestureDetector
import android.view.MotionEvent

class ConsumeTapListener : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }
}
