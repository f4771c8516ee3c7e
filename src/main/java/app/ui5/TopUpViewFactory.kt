/*
 * Builds one binding of the top-up screen from a type code: 0 gives the title, 1 the card icon, 2
 * the card chooser row, 3 the custom amount field, 4 the continue button, and any other value the
 * fee hint. Only type 3 gets extra setup, an input filter and a text watcher.
 */
package app.ui5

import android.text.InputFilter
import app.ui.binding.ImageWidget
import app.ui.binding.RegexInputFilter
import app.ui.binding.TextChangeListener
import app.ui.binding.TextInputField
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.TopUpActivity
import com.lanviren.taxi.design.customviews.textfield.ContextTextField
import ui.textfield.TextFieldView

internal class TopUpViewFactory(val activity: TopUpActivity, val type: Int) : () -> Any {
    @Suppress("DuplicatedCode")
    override fun invoke(): Any =
        when (type) {
            0 -> TextViewBinder(activity, R.id.top_up_by_card_title)
            1 -> ImageWidget(activity, R.id.top_up_by_card_choose_card_icon)
            // The chooser is bound against the window's decor view, using ids for the row, its
            // icon and its text. The icon id is the same one type 1 binds.
            2 -> SelectAddressHolder(R.id.top_up_by_card_choose_card, R.id.top_up_by_card_choose_card_icon, R.id.top_up_by_card_choose_card_text, activity.window.decorView)
            3 -> TextInputField(activity, R.id.top_up_by_card_custom_amount).apply {
                updating = true
                // Both the filter and the watcher receive this field; the filter is built with
                // code 1 and the watcher with code 0.
                val filter = RegexInputFilter(this, 1)
                val watcher = TextChangeListener(this, 0)
                val field: TextFieldView = view as ContextTextField
                field.filters = arrayOf<InputFilter>(filter)
                // The watcher is added only once the inner view is attached. That view must be an
                // EditText, or the cast throws.
                field.configActions.runWhenAttached { (it as android.widget.EditText).addTextChangedListener(watcher) }
            }
            4 -> TextWidget(activity, R.id.top_up_by_card_continue_button)
            else -> TextViewBinder(activity, R.id.top_up_by_card_fee_hint)
        }
}
