/*
 * Shows the referrals screen inside a toolbar layout set in onCreate. codeView and referralList
 * expose lazy holders over ReferralsViewFactory slots 0 and 1.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.util.AppUtils
import helpers.ActivityUtils
import app.ui5.LazyBindingsBase
import app.customer.ui.ReferralsViewFactory
import yx.ReferralsHost

class CustomerReferralsActivity : LazyBindingsBase(), ReferralsHost {

    @JvmField val codeView = ActivityUtils.lazyValue(ReferralsViewFactory(this, 0))
    @JvmField val referralList = ActivityUtils.lazyValue(ReferralsViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.referrals)
    }
}
