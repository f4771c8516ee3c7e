/*
 * Maps a TextStyle to a text appearance resource and applies it to the bound TextView. The mapping
 * is selected by a mode fixed at construction.
 */
package app.ui5

import android.view.View
import app.style.TextStyle
import app.ui.binding.TextAppearanceBinder
import com.itsmyride.passenger.R

class TextStyleHolder : TextAppearanceBinder {
    private val styleMode: Int

    /**
     * This constructor passes 1 to the base class, while the other passes its resolve flag
     * through.
     */
    constructor(view: View, id: Int, mode: Int) : super(view, id, 1) {
        this.styleMode = mode
    }

    constructor(view: View, id: Int, resolve: Boolean, mode: Int) : super(view, id, resolve) {
        this.styleMode = mode
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    override fun applyValue(value: TextStyle) {
        (view as android.widget.TextView).setTextAppearance(appearanceOf(value))
    }

    /**
     * Mode 0 and any unknown mode share the card expiration mapping, which covers every TextStyle:
     * ERROR gives the expired style, and NORMAL and ACTIVE the normal one. Mode 1 gives text_05_P1
     * for ACTIVE and text_04_B1 for the rest.
     */
    override fun appearanceOf(style: TextStyle): Int = when (styleMode) {
        0 -> when (style) {
            TextStyle.NORMAL, TextStyle.ACTIVE -> R.style.card_expiration
            TextStyle.ERROR -> R.style.card_expiration_expired
        }
        1 -> when (style) {
            TextStyle.ACTIVE -> R.style.text_05_P1
            else -> R.style.text_04_B1
        }
        2 -> 0
        else -> when (style) {
            TextStyle.NORMAL, TextStyle.ACTIVE -> R.style.card_expiration
            TextStyle.ERROR -> R.style.card_expiration_expired
        }
    }
}
