/*
 * Modal screen for choosing a default tip. Unless the activity is already finishing, onCreate sets
 * the default_tip modal layout and binds the cancel button's click.
 */
package com.lanviren.taxi.customer.view

import activities.BaseActivity
import android.os.Bundle
import app.customer.ui.TipViewsFactory
import helpers.ActivityUtils
import com.itsmyride.passenger.R
import app.notification.ActivityCallback
import app.util.AppUtils

class CustomerDefaultTipActivity : BaseActivity(), ActivityCallback {
    @JvmField val saveButton = ActivityUtils.lazyValue(TipViewsFactory(this, 0))
    @JvmField val tipsList = ActivityUtils.lazyValue(TipViewsFactory(this, 1))
    /**
     * Index 2 is held privately with Kotlin's unsynchronized lazy, so its factory is built on
     * first read and must be read from one thread only.
     */
    private val third: TipViewsFactory by lazy(LazyThreadSafetyMode.NONE) { TipViewsFactory(this, 2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        AppUtils.setModalContentView(this, R.layout.default_tip)
        bindClick(R.id.default_tip_cancel)
    }
}
