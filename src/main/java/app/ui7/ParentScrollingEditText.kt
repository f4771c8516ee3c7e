/*
 * A text input field that resolves its layout lazily and redirects scroll-into-view requests to
 * that layout.
 */
package app.ui7

import app.collections.n_2
import app.collections.x_2
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class ParentScrollingEditText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {
    @JvmField
    val textInputLayoutLazy: x_2 =
        n_2.b(a10.f_2(this, 9))

    private val textInputLayout: TextInputLayout
        get() = textInputLayoutLazy.value as TextInputLayout

    /**
     * The requested rectangle is ignored. Instead, the layout is asked to show a zero-height strip
     * at its bottom; for example, height 120 and right 300 give Rect(0, 120, 300, 120).
     */
    final override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
            val layout: View = textInputLayout
            return layout.requestRectangleOnScreen(
                Rect(
                    0,
                    layout.height,
                    layout.right,
                    layout.height
                )

            )
        }
    }
