package com.lanviren.taxi.customer.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.util.AppUtils
import app.ui5.LazyBindingsBase
import app.customer.ui.ReferralsViewFactory
import yx.ReferralsHost

/**
 * Both views resolve lazily with no locking (LazyThreadSafetyMode.NONE), so read them from one
 * thread only.
 */
class CustomerReferralsActivity : LazyBindingsBase(), ReferralsHost {

    private val titleView by lazy(LazyThreadSafetyMode.NONE, ReferralsViewFactory(this, 0))
    private val codeView by lazy(LazyThreadSafetyMode.NONE, ReferralsViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.referrals)
    }
}
