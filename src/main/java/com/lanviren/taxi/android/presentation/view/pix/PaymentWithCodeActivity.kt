/*
 * Shows the payment_with_code layout beneath a toolbar and keeps seven values, each made through
 * ActivityUtils.lazyValue by CodeViewProvider with its own index from 0 to 6 and exposed as a
 * public Java field.
 */
package com.lanviren.taxi.android.presentation.view.pix

import android.os.Bundle
import app.ui5.LazyBindingsBase
import app.code.screen.CodeScreenActions
import com.itsmyride.passenger.R
import lazyviews.LazyViews
import pixviews.CodeViewProvider
import app.util.AppUtils
import helpers.ActivityUtils

class PaymentWithCodeActivity : LazyBindingsBase(), CodeScreenActions {

    /**
     * The index alone tells CodeViewProvider which value to build; each index appears once in this
     * class.
     */
    @JvmField val codeView = ActivityUtils.lazyValue(CodeViewProvider(this, 0))

    @JvmField val amountView = ActivityUtils.lazyValue(CodeViewProvider(this, 1))

    @JvmField val expiryView = ActivityUtils.lazyValue(CodeViewProvider(this, 2))

    @JvmField val qrCodeView = ActivityUtils.lazyValue(CodeViewProvider(this, 3))

    @JvmField val copyButton = ActivityUtils.lazyValue(CodeViewProvider(this, 4))

    @JvmField val shareButton = ActivityUtils.lazyValue(CodeViewProvider(this, 5))

    @JvmField val statusView = ActivityUtils.lazyValue(CodeViewProvider(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.payment_with_code)
    }

}
