/*
 * Modal screen offering a bonus for the driver. onCreate returns early when the activity is
 * already finishing; otherwise it sets the modal layout and binds the skip button's click. Its
 * views come from BonusViewFactory slots 0 to 6. Bonus rows are built as ActionButtonViewHolders
 * over the list view from slot 5.
 */
package com.lanviren.taxi.customer.view

import activities.BaseActivity
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.customer.ui.ActionButtonViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.customer.ui.BonusViewFactory
import app.checkout.CheckoutNavigation
import helpers.ActivityUtils
import com.itsmyride.passenger.R
import lazies.ViewLazies
import recycler.BaseViewHolder
import app.util.AppUtils

class CustomerBonusForDriverActivity : BaseActivity(), CheckoutNavigation {
    /**
     * Each field passes its own slot number to a new BonusViewFactory; the order of declaration
     * does not set the slot.
     */
    @JvmField val titleLabel = ActivityUtils.lazyValue(BonusViewFactory(this, 0))
    @JvmField val subtitleLabel = ActivityUtils.lazyValue(BonusViewFactory(this, 1))
    @JvmField val descriptionLabel = ActivityUtils.lazyValue(BonusViewFactory(this, 2))
    @JvmField val skipButton = ActivityUtils.lazyValue(BonusViewFactory(this, 3))
    @JvmField val bonusList = ActivityUtils.lazyValue(BonusViewFactory(this, 4))
    /**
     * Slot 5 here is a separate factory instance from the one the bonusListView lambda makes for
     * the same slot.
     */
    private val other: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 5) }
    @JvmField val confirmButton = ActivityUtils.lazyValue(BonusViewFactory(this, 6))

    // The bonus list view (factory slot 5), which the list of slot 4 wraps.
    val bonusListView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { BonusViewFactory(this, 5).invoke() as RecyclerView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An activity that is already finishing returns right after super.onCreate, leaving no
        // content view set and the skip button unbound.
        if (isFinishing) {
            return
        }
        AppUtils.setModalContentView(this, R.layout.customer_bonus_for_driver)
        // The click is bound only after the modal layout is set, since the skip button's id
        // resolves only within the inflated layout.
        bindClick(R.id.bonus_for_driver_skip)
    }

    // A bonus row is the bonus button itself; the list's binder writes the bonus amount into it.
    fun createBonusViewHolder(view: View): BaseViewHolder = ActionButtonViewHolder(view as Button, bonusListView)
}
