/*
 * Creates one identity-code screen binding per call, for kinds 0 to 6, and any other kind gives a
 * phone-number receiver forwarding to IdentityCodeListener. Kind 4 wraps the activity's code view
 * in a CodeField with updating set before it is returned; kind 6 returns the CodeEdit view itself
 * rather than a binder.
 */
package app.ui5

import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity
import com.lanviren.taxi.design.customviews.code.CodeEdit
import app.dispatch2.PhoneNumberReceiver
import kotlin.jvm.functions.Function0
import app.ui.binding.CodeField
import app.ui.binding.TextViewBinder
import app.sidemenu.SideMenuTextColorStyler

class IdentityCodeViewFactory(val activity: IdentityCodeActivity, val kind: Int) : Function0<kotlin.Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> TextViewBinder(activity, R.id.identity_code_message)
            1 -> SideMenuTextColorStyler(
                activity,
                R.id.identity_code_submessage,
                1
            )
            2 -> TextViewBinder(activity, R.id.identity_code_hint)
            3 -> IdentityCodeWidget(activity)
            4 -> CodeField(activity.codeView).apply { updating = true }
            5 -> TextViewBinder(activity, R.id.identity_code_error)
            6 -> activity.findViewById<CodeEdit>(R.id.identity_code_edit)
            else -> PhoneNumberReceiver(IdentityCodeListener(activity, 1))
        }
    }
}
