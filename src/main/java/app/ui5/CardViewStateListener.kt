/*
 * Applies selected and enabled states to a list row, branching on a type code that also fixes the
 * holder's class: 0 expects CardViewHolder, 1 CouponViewHolder, and any other value
 * TaxiOptionViewHolder. If the type and holder do not match, the cast throws ClassCastException.
 */
package app.ui5

import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.isVisible
import app.customer.ui.CouponViewHolder
import app.customer.ui.TaxiOptionViewHolder
import app.view.Toggleable
import com.itsmyride.passenger.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder as x0_2

class CardViewStateListener(
    val view: View,
    val holder: x0_2,
    val type: Int
) : Toggleable {

    /**
     * Types 0 and 1 mark the view selected. Other types recolour the name and icon with
     * accent_positive when true or technical_1 when false. Their tick is hidden as INVISIBLE, so
     * it keeps its space.
     */
    override fun setVisible(value: Boolean) {
        when (type) {
            0, 1 -> {
                view.isSelected = value
                updateSelection(value)
            }
            else -> {
                val context = view.context
                val colorForTextIconAndTick =
                    context.getColor(if (value) R.color.accent_positive else R.color.technical_1)
                with(holder as TaxiOptionViewHolder) {
                    nameText.setTextColor(colorForTextIconAndTick)
                    iconImage.setColorFilter(colorForTextIconAndTick, PorterDuff.Mode.SRC_IN)
                    with(tickImage) { visibility = if (value) View.VISIBLE else View.INVISIBLE }
                }
            }
        }
    }

    /**
     * Only type 0 has a tick to update, and here it is hidden with GONE rather than INVISIBLE.
     */
    private fun updateSelection(selected: Boolean) {
        when (type) {
            0 -> with(holder as CardViewHolder) {
                with(tickView) { visibility = if (selected) View.VISIBLE else View.GONE }
            }
        }
    }

    /**
     * Only type 1 reacts; every other type ignores enabled state.
     */
    override fun setEnabled(value: Boolean) {
        when (type) {
            1 -> {
                view.isEnabled = value
                updateDisabled(value)
            }
            else -> Unit
        }
    }

    private fun updateDisabled(enabled: Boolean) {
        when (type) {
            // The disabled foreground overlay is visible exactly when the row is not enabled.
            1 -> (holder as CouponViewHolder).disabledForeground.isVisible = !enabled
            else -> Unit
        }
    }
}
