/*
 * Builds one sign-in status screen binding per call, chosen by index: text binders for the
 * message, error title, reconnect and switch label, the switch checkbox, the image container view,
 * the primary and secondary buttons, the status presenter, and the progress widget for any other
 * index. Each text binder looks up its view with !!, so a missing view throws when invoke runs.
 */
package app.ui5
import app.ui5.SignInStatusPresenter as SignInStatusWidget

import android.view.ViewGroup
import android.widget.TextView
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import kotlin.jvm.functions.Function0
import app.ui.binding.CheckBoxBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.input.ProgressWidget

class SignInViewFactory(val activity: SignInStatusActivity, val index: Int) : Function0<kotlin.Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> TextViewBinder(activity.findViewById<TextView>(R.id.sign_in_message)!!)
            1 -> TextViewBinder(activity.findViewById<TextView>(R.id.sign_in_error_title)!!)
            2 -> TextViewBinder(activity.findViewById<TextView>(R.id.sign_in_reconnect)!!)
            3 -> CheckBoxBinder(activity, R.id.sign_in_switch)
            4 -> TextViewBinder(activity.findViewById<TextView>(R.id.sign_in_switch_label)!!)
            5 -> activity.findViewById<ViewGroup>(R.id.sign_in_image_container)
            6 -> TextWidget(activity, R.id.sign_in_primary_button)
            7 -> TextWidget(activity, R.id.sign_in_secondary_button)
            8 -> SignInStatusWidget(activity)
            else -> ProgressWidget(activity, R.id.sign_in_progress)
        }
    }
}
