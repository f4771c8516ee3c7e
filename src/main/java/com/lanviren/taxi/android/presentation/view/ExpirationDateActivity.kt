/*
 * Runs the modal card expiration date picker. Month and year pickers, a title and two buttons are
 * main-thread lazies from ExpirationDateViewFactory. onCreate sets the modal layout and makes the
 * cancel button close the screen, unless the activity is already finishing.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import base.ModalActivityPresenter
import com.itsmyride.passenger.R
import expiration.ExpirationDateView
import app.util.AppUtils
import app.ui5.ExpirationDateViewFactory as ExpirationDateInitializers

class ExpirationDateActivity : ModalActivityPresenter(), ExpirationDateView {

    val monthPicker = lazy(LazyThreadSafetyMode.NONE, ExpirationDateInitializers(this, 0))
    val yearPicker = lazy(LazyThreadSafetyMode.NONE, ExpirationDateInitializers(this, 1))
    val title = lazy(LazyThreadSafetyMode.NONE, ExpirationDateInitializers(this, 2))
    val confirmButton = lazy(LazyThreadSafetyMode.NONE, ExpirationDateInitializers(this, 3))
    val cancelButton = lazy(LazyThreadSafetyMode.NONE, ExpirationDateInitializers(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is already finishing, onCreate returns right after super, so no layout
        // is inflated and no close button is wired.
        if (isFinishing) {
            return
        }

        AppUtils.setModalContentView(this, R.layout.expiration_date)

        setupCloseButton(R.id.expiration_date_cancel_button)
    }
    companion object { @JvmField val INITIAL_STATE = 0 }
}
