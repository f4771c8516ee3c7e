package com.lanviren.taxi.android.presentation.view.pix

import android.os.Bundle
import app.ui5.LazyBindingsBase
import app.code.screen.CodeScreenActions
import com.itsmyride.passenger.R
import lazyviews.LazyViews
import pixviews.CodeViewProvider
import app.util.AppUtils

class PaymentWithCodeActivity : LazyBindingsBase(), CodeScreenActions {

    /**
     * Views are built on first read, after the layout is set in onCreate. The index selects the
     * view.
     */
    private val codeView by LazyViews.unsafeLazy(CodeViewProvider(this, 0))

    private val amountView by LazyViews.unsafeLazy(CodeViewProvider(this, 1))

    private val expiryView by LazyViews.unsafeLazy(CodeViewProvider(this, 2))

    private val qrCodeView by LazyViews.unsafeLazy(CodeViewProvider(this, 3))

    private val copyButton by LazyViews.unsafeLazy(CodeViewProvider(this, 4))

    private val shareButton by LazyViews.unsafeLazy(CodeViewProvider(this, 5))

    private val statusView by LazyViews.unsafeLazy(CodeViewProvider(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.payment_with_code)
    }

}
