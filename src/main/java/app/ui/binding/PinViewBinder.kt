/*
 * Drives an AnimatedPinView from a ContentState value: each setValue sets the view's content,
 * central-dot and processing flags and chooses an expanding or squeezing animation. Listeners
 * passed to setListener are accepted and discarded.
 */
package app.ui.binding

import android.app.Activity
import androidx.annotation.IdRes
import com.lanviren.taxi.design.customviews.AnimatedPinView
import contract.ContentState
import app.settings.Profile
import java.util.function.Consumer
import pinview.PinAnimationState

class PinViewBinder(activity: Activity, @IdRes textViewId: Int) :
    ViewBinder(activity, textViewId), Profile {

    /**
     * The qualified super calls send Profile's setEnabled and setVisible to ViewBinder's
     * implementation, which acts on the view.
     */
    override fun setEnabled(value: Boolean) = super<ViewBinder>.setEnabled(value)

    override fun setVisible(value: Boolean) = super<ViewBinder>.setVisible(value)

    override fun setValue(value: Any?) {
        val contentState = value as ContentState?
        val pinView = view as AnimatedPinView
        pinView.setHasContent(contentState == ContentState.TIME)
        pinView.setHasCentralDot(contentState == ContentState.EMPTY || contentState == null)
        pinView.setProcessing(contentState == ContentState.PROGRESS)
        // TIME, EMPTY, PROGRESS and null expand; any other state leaves all three flags false and
        // squeezes.
        val animState = when(contentState) {
            ContentState.TIME,
            ContentState.EMPTY,
            ContentState.PROGRESS,
            null -> PinAnimationState.EXPANDING
            else -> PinAnimationState.SQUEEZING
        }
        pinView.setState(animState)
    }

    override fun setListener(listener: Consumer<*>?) { }
}
