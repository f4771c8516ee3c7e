/*
 * Shows and hides a bottom bar inside a CoordinatorLayout as one turn of a BaseHost queue. show
 * adds the bar, slides it up and keeps the queue and callbacks in listener. hide undoes what
 * attachBlocker set up, then either posts a DelayedAction for a visible bar or calls finishHide at
 * once. finishHide frees the host under its lock, runs the callbacks and detaches the bar, so a
 * later show starts from an unparented bar.
 */
package app.bottombar

import actions.DelayedAction
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bottombar.BottomBarLayout as BottomBarView
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.bottombar.BlockingBehavior
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as LayoutParamsBase
import app.callbacks.BaseHost
import shared.Placeholder
import app.tasks3.AnnotationArgsVisitor

class BottomBarBlocker(@JvmField val coordinator: CoordinatorLayout, @JvmField val bar: BottomBarView, @JvmField val blocking: Boolean) : BaseHost.QueuedBar {
    @JvmField
    val showDuration = bar.resources.getInteger(R.integer.bottom_bar_animation_duration)
    @JvmField
    val fadeDuration = bar.resources.getInteger(R.integer.bottom_bar_animation_fade_duration)
    @JvmField
    var blockedView: View? = null
    @JvmField
    var layoutParams: LayoutParamsBase? = null
    @JvmField
    var listener: AnnotationArgsVisitor? = null
    @JvmField
    var animating = false
    @JvmField
    var locked = false

    override fun hide(finalState: Int) {
        if (animating) {
            return
        }

        // Safe-call, because layoutParams stays null until attachBlocker has run.
        layoutParams?.setBehavior(null)
        if (blockedView?.parent != null) {
            coordinator.removeView(blockedView)
        }

        // An invisible bar needs no animation, so the hide finishes synchronously.
        if (bar.getVisibility() == View.VISIBLE) {
            animating = true
            bar.post(DelayedAction(this, finalState, 1))
        } else {
            finishHide(finalState)
        }
    }

    // The queue's turn: the listener hands the queue and both runnables to finishHide; the bar is
    // put in the coordinator and slides up from below its bottom edge, then reports it has shown
    // (once: a bar dismissed before that reports it in finishHide).
    override fun show(queue: BaseHost, onShown: Runnable?, onHidden: Runnable?) {
        val shown = AnnotationArgsVisitor(null, queue, onShown, onHidden)
        listener = shown
        if (bar.parent == null) {
            coordinator.addView(bar)
        }
        bar.visibility = View.VISIBLE
        bar.post {
            // Posted so the height is measured after addView; for example, a 56px bar starts 56px
            // down and animates to 0.
            bar.translationY = bar.height.toFloat()
            bar.animate().translationY(0f).setDuration(showDuration.toLong())
                .withEndAction { (shown.key as Runnable?)?.run(); shown.key = null }.start()
        }
    }

    fun finishHide(finalState: Int) {
        // Cleared first, so a hide issued from a callback below is not ignored.
        animating = false
        listener?.let {
            val host = it.context as BaseHost
            // Detach this blocker from the host
            synchronized(host.lock) {
                if (host.blocker != null) {
                    host.blocker = null
                    // flush is reached only after blocker has been nulled, and only when something
                    // is pending.
                    if (host.pending != null) {
                        host.flush()
                    }
                }
            }
            // For example, hide(0) before the slide-up ends runs onShown here; after the slide-up,
            // key is null and nothing runs.
            if (finalState == 0) {
                (it.key as Runnable?)?.run()
            }

            (it.container as Runnable?)?.run()
        }

        // Whichever ViewGroup holds the bar, removing it lets the next show's parent check add it
        // again.
        val parent = bar.getParent()
        if (parent is ViewGroup) {
            parent.removeView(bar)
        }
    }

    fun attachBlocker(params: LayoutParamsBase, blocker: FrameLayout?) {
        // The behavior's flag is true exactly when no blocker view is supplied.
        params.setBehavior(BlockingBehavior(blocker == null))
        if (blocker != null) {
            blockedView = blocker
            coordinator.addView(blocker, params)
        }

        // Stored even without a blocker view, so hide can still clear the behavior.
        layoutParams = params
    }

    companion object {
        @JvmField
        val noOpCallback = Placeholder(1)
    }
}
