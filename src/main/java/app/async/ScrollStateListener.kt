/*
 * Records each new recycler view scroll state and schedules idleCallback on the main looper only
 * after the list settles at idle.
 */
package app.async

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.tasks4.DispatchTask
import java.util.function.Consumer
import p6.l0_2

class ScrollStateListener(val scrollStateConsumer: Consumer<Int>) : l0_2() {

    private val handler = Handler(Looper.getMainLooper())
    private val idleCallback = DispatchTask(this, 6)
    var scrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun a(recyclerView: RecyclerView, newState: Int) {
        // Avoid reporting idle state if scrolling has restarted soon after
        handler.removeCallbacks(idleCallback)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.postDelayed(idleCallback,150)
        }
        // This is updated on every call, so scrollState holds the newest state even while
        // idleCallback is still pending.
        scrollState = newState
    }

}
