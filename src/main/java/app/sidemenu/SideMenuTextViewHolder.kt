/*
 * Binds a text field and routes visibility changes to views owned by its holder. The public
 * constructors fix the variant, text id and holder type together, so the casts in setVisible
 * match.
 */
package app.sidemenu

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.customer.ui.ReferralViewHolder
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R.id as ViewIds

// Text binding that also shows or hides a companion view of its owning holder.
class SideMenuTextViewHolder private constructor(
  view: View,
  private val variant: Int,
  private val parentHolder: RecyclerView.ViewHolder,
  textId: Int
): TextViewBinder(view, textId) {
  constructor(view: View, profileHolder: SideMenuProfileViewHolder): this(
    view, 0, profileHolder,
    ViewIds.side_menu_item_rating_text
  )

  constructor(view: View, referralHolder: ReferralViewHolder) : this (
    view, 1, referralHolder,
    ViewIds.referral_code
  )

  /**
   * Variant 0 toggles only the rating container and leaves the text's own visibility alone.
   * Variant 1 toggles the text itself and the referral title.
   */
  override fun setVisible(isVisible: Boolean) {
    when(variant) {
      0 -> {
        parentHolder as SideMenuProfileViewHolder
        parentHolder.ratingContainerView.isVisible = isVisible
      }
      else -> {
        super.setVisible(isVisible)
        parentHolder as ReferralViewHolder
        parentHolder.itemView.findViewById<View>(ViewIds.referral_code_title)!!.isVisible = isVisible
      }
    }
    return
  }
}
