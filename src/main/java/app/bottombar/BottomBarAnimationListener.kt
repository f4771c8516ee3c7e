/*
 * Relays animation events to a BottomBarBlocker: the start fades its bar out over fadeDuration,
 * and the end calls finishHide with finalState.
 */
package app.bottombar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class BottomBarAnimationListener(@JvmField val owner: BottomBarBlocker, @JvmField val finalState: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        owner.finishHide(finalState)
    }

    override fun onAnimationStart(animation: Animator) {
        owner.bar.fadeOut(owner.fadeDuration)
    }
}
