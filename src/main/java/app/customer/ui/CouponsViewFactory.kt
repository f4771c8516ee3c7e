/*
 * Creates the coupons screen's bindings by index: the low indexes give the title and the parts of
 * the empty placeholder, and every other index gives the coupon list.
 */
package app.customer.ui

import app.support.MultiTypeHolder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerCouponsActivity
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder

class CouponsViewFactory(val activity: CustomerCouponsActivity, val index: Int) : () -> Any
{
    // Unlike the other factories, the result is non-null. The list screen fills R.id.coupons_list
    // with coupon_card rows built by CouponViewHolderFactory.holderConstructor, and spaces them
    // with an item decoration built from the size_S, size_M and size_L dimensions.
    override fun invoke(): Any = when(index)
    {
        0 -> TextViewBinder(activity, R.id.coupons_page_title)
        1 -> ViewBinder(activity, R.id.coupons_placeholder)
        2 -> ImageWidget(activity, R.id.coupons_placeholder_image)
        3 -> TextViewBinder(activity, R.id.coupons_placeholder_text)
        else -> AndroidListScreen(
            activity,
            R.id.coupons_list,
            MultiTypeHolder(
                R.layout.coupon_card,
                10,
                CouponViewHolderFactory.holderConstructor
            ),
            decoration =
                SpacingItemDecoration(
                    activity.resources,
                    R.dimen.size_S,
                    R.dimen.size_M,
                    R.dimen.size_L
                )
        )
    }
}
