/*
 * Binds a custom TextField to a String value and to its hint, error, assistive text, input type,
 * focus and regex pattern. The constructors that take an id install a RegexInputFilter and a
 * TextChangeListener, both built with this binder, so both can reach its pattern, listener and
 * ignoreChanges fields. setValue clears ignoreChanges only while it writes the text, then moves
 * the cursor to the end.
 */
package app.ui.binding

import android.app.Activity
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.annotation.IdRes
import com.lanviren.taxi.design.customviews.TextField
import contract.TextFieldValue
import cursoractions.CursorAction
import fieldactions.FieldAction
import java.util.function.Consumer
import java.util.regex.Pattern
import bundles.BundleUtils

open class TextFieldBinder : ViewBinder, TextFieldValue, sm.FocusableField {
    /**
     * Installs the filter and registers the change listener through the field's edit-text holder;
     * from here on ignoreChanges is true except inside setValue.
     */
    constructor(activity: Activity, @IdRes id: Int) : super(activity, id) {
        ignoreChanges = true
        val rif = RegexInputFilter(this, 2)
        val changeListener = TextChangeListener(this, 1)
        (view as TextField).setFilters(arrayOf<InputFilter>(rif))
        val textField = view as TextField
        textField.editTextHolder.perform(FieldAction(8, textField, changeListener))
    }
    /**
     * This constructor installs neither the filter nor the change listener, and it leaves
     * ignoreChanges false.
     */
    constructor(view: View) : super(view)
    constructor(parent: View, @IdRes id: Int) : super(parent, id) {
        ignoreChanges = true
        val rif = RegexInputFilter(this, 2)
        val changeListener = TextChangeListener(this, 1)
        (view as TextField).setFilters(arrayOf<InputFilter>(rif))
        val textField = view as TextField
        textField.editTextHolder.perform(FieldAction(8, textField, changeListener))
    }

    /**
     * Compiled once in setPattern; null when no pattern is set.
     */
    var pattern: Pattern? = null
    @JvmField var listener: Consumer<*>? = null
    var ignoreChanges = false

    final override fun setError(error: String?) {
        (view as TextField).setErrorText(error)
    }
    final override fun setHint(hint: String?) {
        (view as TextField).setHint(hint)
    }
    override fun setListener(listener: Consumer<*>?) {
        this.listener = listener
    }

    final override fun requestFocus() {
        (view as TextField).requestFocus()
    }

    /**
     * Null leaves the field as it is. The raw value is converted by BundleUtils, and when bit
     * 0x200 is also set the text is masked with the password transformation.
     */
    fun applyInputType(inputType: Int?) {
        if (inputType != null) {
            val tv = view as TextField
            tv.setInputType(BundleUtils.toInputType(inputType))
            if ((inputType and 0x200) != 0) {
                tv.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
        }
    }

    final override fun setPattern(pattern: String?) {
        // An invalid pattern string throws PatternSyntaxException here.
        this.pattern = if (pattern != null) Pattern.compile(pattern) else null
    }

    override fun setValue(value: Any?) {
        // The flag is false only while setText runs and becomes true again before the cursor
        // moves.
        ignoreChanges = false
        view.apply {
            (this as TextField).apply {
                setText(value as String?)
                ignoreChanges = true
                // Puts the cursor after the new text, or at 0 when the text is null.
                editTextHolder.perform(CursorAction(text?.length ?: 0, 2))
            }
        }
    }

    /**
     * Wraps the consumer in a FocusChangeListener of kind 2; a null consumer is passed in
     * unchanged.
     */
    final override fun setFocusListener(listener: Consumer<*>?) {
        (view as TextField).setOnFocusChangeListener(FocusChangeListener(listener, 2))
    }

    final override fun setAssistiveText(assistiveText:String?) {
        (view as TextField).setAssistiveText(assistiveText)
    }
}
