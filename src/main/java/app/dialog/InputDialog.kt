/*
 * A bottom-mode ActionDialog whose content is a single text field. The field is inflated and added
 * to dialog_content during construction, then given a regex input filter and a change listener,
 * both built around one TextFieldBinder. showDialog also asks for the soft keyboard and focuses
 * the field.
 */
package app.dialog

import android.text.InputFilter
import android.view.WindowManager
import app.factories.DispatchFunction1
import bottomsheet.ActivityPresenter
import app.ui.binding.RegexInputFilter
import app.ui.binding.TextChangeListener
import app.ui.binding.TextFieldBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.TextField

class InputDialog(context: ActivityPresenter, manager: ActivityPresenter, listener: DialogResultHandler) :
    ActionDialog(context, manager, listener)
{
    /**
     * Declared before the init block, so it is already inflated when setContentView runs there;
     * the parent constructor has already created the frame it is added to.
     */
    val inputField: TextField = manager.layoutInflater.inflate(R.layout.dialog_input, null) as TextField
    val inputController: TextFieldBinder

    init
    {
        setContentView(inputField)

        val textFieldBinder = TextFieldBinder(inputField)
        // The binder is created with ignoreChanges set to true, and nothing in this class resets
        // it.
        textFieldBinder.ignoreChanges = true

        val filters = arrayOf<InputFilter>(RegexInputFilter(textFieldBinder, 2))
        val textChangeListener = TextChangeListener(textFieldBinder, 1)

        inputField.filters = filters

        inputField.events.addListener(
            DispatchFunction1(
            8,
            inputField,
            textChangeListener))

            inputController = textFieldBinder
    }

    override fun showDialog()
    {
        // The keyboard and focus are requested only after the superclass has registered and shown
        // the dialog, and the keyboard is asked to stay visible.
        super.showDialog()
        val window = getWindow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        this.inputField.requestFocus()
    }
}
