/*
 * Base text field view that inflates its layout at construction and turns the XML input attributes
 * into an EditTextConfigurator. Changes to the inner views are not applied directly: they are
 * passed as actions through runWhenAttached to one of four TaggedWrapper holders, one each for
 * config, error, hint and assistive text. Setters wrap their value in setter objects chosen by
 * numeric tags. The text and filters getters read configActions.primary directly and return null
 * while it is unset.
 */
package ui.textfield

import actions.SetTextAction
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import app.callbacks.Binder
import app.dispatch4.CallbackDispatcher
import app.factories.DispatchFunction1
import app.wrap.TaggedWrapper
import com.itsmyride.passenger.R
import setters.ArraySetter
import setters.BoolSetter
import setters.ValueSetter
import styles.StyleableAttrs

abstract class TextFieldView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val errorActions = TaggedWrapper(11)
    val hintActions = TaggedWrapper(11)
    @JvmField val configActions = TaggedWrapper(11)
    val assistiveActions = TaggedWrapper(11)
    val extras = LinkedHashMap<Any?, Any?>()

    companion object {
        const val defaultStyle = 0
    }

    init {
        // Sets a minimum height of 66 dp in pixels, so a density of 2.0 gives 132 px.
        minimumHeight = (resources.displayMetrics.density * 66f).toInt()
        val layoutId = R.layout.text_field_type_context
        // Inflates the field layout into this view
        CallbackDispatcher(this, 17).b(android.view.LayoutInflater.from(context).inflate(layoutId, this, false))
        context.obtainStyledAttributes(attrs, StyleableAttrs.textField, defaultStyle, defaultStyle).apply {
            // Missing attributes default to -1 or false, so EditTextConfigurator skips them; a
            // maxLength of -1 adds no filter.
            val inputType = getInt(4, -1)
            val digits = getString(3)
            val maxLength = getInt(2, -1)
            val singleLine = getBoolean(1, false)
            val maxLines = getInt(0, -1)
            // All values are read before recycling, because the typed array must not be used
            // afterwards.
            recycle()
            configActions.runWhenAttached(
                EditTextConfigurator(
                    inputType,
                    digits,
                    maxLength,
                    maxLines,
                    singleLine
                ) as (android.view.View) -> Any?
            )
        }
        // Only in the layout editor preview: a light grey fill with a dashed grey border marks the
        // field's bounds.
        if (isInEditMode) {
            background = LayerDrawable(
                arrayOf(
                    ShapeDrawable(RectShape()).apply {
                        paint.color = Color.argb(255, 230, 230, 230)
                        paint.style = Paint.Style.FILL
                    },
                    ShapeDrawable(RectShape()).apply {
                        paint.color = Color.GRAY
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = 3.0f
                        paint.pathEffect = DashPathEffect(floatArrayOf(15.0f, 15.0f), 0.0f)
                    }
                )
            )
        }
        configActions.runWhenAttached(DispatchFunction1(29))
        // Restricts input to digits and decimal separators
        configActions.runWhenAttached(SwitchFunction(0))
    }

    fun updateError(errorMessage: String?, hasError: Boolean) {
        errorActions.runWhenAttached(ErrorStateUpdater(errorMessage, hasError) as (android.view.View) -> Any?)
        // Assistive text is replaced only for a non-empty message. A null or empty message keeps
        // the previous text, though ErrorStateUpdater still updates visibility.
        if (errorMessage?.isNotEmpty() == true) {
            assistiveActions.runWhenAttached(ValueSetter(errorMessage, 10))
        }
    }

    /**
     * Reading returns null until the primary view is set. Writing passes the array, which may be
     * null, to an ArraySetter.
     */
    var filters: Array<InputFilter>?
        get() = (configActions.primary as EditText?)?.filters
        set(value) {
            configActions.runWhenAttached(ArraySetter(value, 2))
        }

    fun setEditTextHintText(text: String?) {
        configActions.runWhenAttached(ValueSetter(text, 9))
    }

    /**
     * Does not call super, so only the inner field's enabled state is queued and this layout's own
     * state stays unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        configActions.runWhenAttached(BoolSetter(4, enabled))
    }

    /**
     * Returns null when there is no primary view. Setting the text queues a SetTextAction that
     * holds this view.
     */
    var text: String?
        get() = (configActions.primary as EditText?)?.text?.toString()
        set(text) {
            configActions.runWhenAttached(SetTextAction(21, this, text))
        }

    fun setTopHintText(text: String?) {
        hintActions.runWhenAttached(ValueSetter(text, 8))
    }
}
