/*
 * Runs the modal emergency screen. Five view lazies come from EmergencyFactory, and onCreate sets
 * the modal layout and then makes emergency_done the close button.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import base.ModalActivityPresenter
import com.itsmyride.passenger.R
import emergency.EmergencyView
import app.util.AppUtils
import app.ui5.EmergencyFactory as EmergencyInitializers

class EmergencyActivity : ModalActivityPresenter(), EmergencyView {

    /**
     * NONE mode has no synchronization, so these values are read from the main thread.
     */
    val title = lazy(LazyThreadSafetyMode.NONE, EmergencyInitializers(this, 0))
    val message = lazy(LazyThreadSafetyMode.NONE, EmergencyInitializers(this, 1))
    val callButton = lazy(LazyThreadSafetyMode.NONE, EmergencyInitializers(this, 2))
    val shareButton = lazy(LazyThreadSafetyMode.NONE, EmergencyInitializers(this, 3))
    val doneButton = lazy(LazyThreadSafetyMode.NONE, EmergencyInitializers(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setModalContentView(this, R.layout.emergency)
        // Called after the layout is set, so emergency_done is already among the activity's views.
        setupCloseButton(R.id.emergency_done)
    }
}
