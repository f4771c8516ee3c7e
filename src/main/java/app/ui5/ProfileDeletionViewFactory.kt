/*
 * Maps slot indexes of the profile deletion screen to widget binders: 0 is the verification code
 * label, 1 the code input, 2 the error text, and any other index the confirm button.
 */
package app.ui5

import app.ui.binding.CodeField
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity

class ProfileDeletionViewFactory(private val activity: ProfileDeletionActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return TextViewBinder(activity, ViewIds.profile_deletion_verification_code_text)
            // Only this widget is configured after construction; updating is set to true before
            // the field is returned.
            1 -> return CodeField(activity, ViewIds.profile_deletion_verification_code_edit).apply { updating = true }
            2 -> return TextViewBinder(activity, ViewIds.profile_deletion_verification_code_error_text)
            else -> return TextWidget(activity, ViewIds.profile_deletion_confirm_button)
        }
    }
}
