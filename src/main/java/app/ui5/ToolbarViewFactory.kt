/*
 * Supplies toolbar bindings for a LazyBindingsBase screen, chosen by kind: a back button presenter
 * pairing the left icon with the screen's backButton(), the right button, the title field, or, for
 * any other kind, the progress widget.
 */
package app.ui5
import app.ui.binding.TextWidget as ToolbarButtonWidget

import android.widget.TextView
import bz.AppColors
import com.itsmyride.passenger.R
import kotlin.jvm.functions.Function0
import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.input.NonNullTextField
import app.ui.input.ProgressWidget

class ToolbarViewFactory(val activity: LazyBindingsBase, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> with(activity) {
                BackButtonPresenter(
                    ActivityImageWidget(this, R.id.toolbar_icon_left),
                    backButton()
                )
            }
            1 -> with(activity) {
                with(ToolbarButtonWidget(this, R.id.toolbar_button_right)) {
                    (view as TextView).setTextColor(AppColors.toolbarButton.resolve(view.context))
                    this
                }
            }
            2 -> with(activity) { NonNullTextField(this, R.id.toolbar_title) }
            else -> ProgressWidget(activity, R.id.toolbar_progress)
        }
    }
}
