/*
 * Runs the modal top-up method picker. A methods view and a cancel button are lazies from
 * SelectTopUpMethodFactory, and onCreate sets the modal layout and makes
 * select_top_up_method_cancel close the screen.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import base.ModalActivityPresenter
import com.itsmyride.passenger.R
import topup.SelectTopUpMethodContract
import app.util.AppUtils
import app.ui5.SelectTopUpMethodFactory as SelectTopUpMethodInitializers

class SelectTopUpMethodActivity : ModalActivityPresenter(),
    SelectTopUpMethodContract {

    @JvmField
    val methods = lazy(LazyThreadSafetyMode.NONE, SelectTopUpMethodInitializers(this, 0))
    val cancelButton = lazy(LazyThreadSafetyMode.NONE, SelectTopUpMethodInitializers(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setModalContentView(this, R.layout.select_top_up_method)
        setupCloseButton(R.id.select_top_up_method_cancel)
    }
}
