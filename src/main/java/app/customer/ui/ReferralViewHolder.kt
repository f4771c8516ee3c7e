/*
 * Binds one referral list row. Every text binder, the share block and the button wrappers are
 * built once from itemView at construction, in declaration order. All ids are looked up under
 * itemView, so the row layout must contain every one of them, or construction throws at the first
 * that is missing.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import buttons.IconTextButtonWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.design.customviews.IconTextButton
import app.drawables.ButtonBackgrounds
import referral.ReferralItemView
import app.sidemenu.SideMenuTextViewHolder
import recycler.BaseViewHolder

class ReferralViewHolder(itemView: View, 

             ) : BaseViewHolder(itemView), ReferralItemView {
     public val companyName: TextViewBinder = TextViewBinder(itemView, ViewIds.referral_company_name, 0) 

     public val invitesLeft: TextViewBinder = TextViewBinder(itemView, ViewIds.referral_invites_left, 0) 

     public val expires: TextViewBinder = TextViewBinder(itemView, ViewIds.referral_expires, 0) 

     public val message: TextViewBinder = TextViewBinder(itemView, ViewIds.referral_message, 0) 

     public val shareBlock: ReferralItemBinding = ReferralItemBinding(itemView, 0) 

	/**
	 * Mode NONE takes no lock, so the value must be read from a single thread; ReferralLazyView
	 * runs only on first access.
	 */
	public val lazyHolder: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ReferralLazyView(itemView, 0)) 

    /**
     * Fields initialize top to bottom, so when this holder is passed here, shareIcon and
     * shareButton are still unset.
     */
    public val listener: SideMenuTextViewHolder = SideMenuTextViewHolder(itemView, this) 

     /**
      * Finds the share button first, then the icon image inside it; !! throws if the button is
      * missing.
      */
     public val shareIcon: ImageWidget = ImageWidget(itemView.findViewById<View>(ViewIds.referral_share_button)!!.findViewById<View>(ViewIds.icon_text_button_image) as ImageView) 

     // The share button gets its background drawable set in code.
     public val shareButton: IconTextButtonWidget = IconTextButtonWidget(itemView, ViewIds.referral_share_button, 1).apply { (view as IconTextButton).apply { background = ButtonBackgrounds.create(context, null) } } 
}
