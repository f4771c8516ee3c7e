/*
 * Builds a new emergency-screen binding on each call, chosen by kind: 0 gives the done widget, 1
 * the number view, 2 the seconds text, 3 the progress widget, and any other value the
 * second-number widget.
 */
package app.ui5
import app.ui.input.ProgressWidget as EmergencyProgressWidget

import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.EmergencyActivity
import kotlin.jvm.functions.Function0

class EmergencyFactory(
    val activity: EmergencyActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                TextWidget(activity, ViewIds.emergency_done)
            }
            1 -> {
                EmergencyNumberView(activity)
            }
            2 -> {
                TextViewBinder(activity, ViewIds.emergency_seconds)
            }
            3 -> {
                EmergencyProgressWidget(activity, ViewIds.emergency_progress)
            }
            else -> {
                TextWidget(activity, ViewIds.emergency_second_number)
            }
        }
    }
}
