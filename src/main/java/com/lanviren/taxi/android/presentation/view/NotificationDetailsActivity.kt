/*
 * Shows one notification's details. The title, date, body and image are thread-unsafe lazies from
 * NotificationDetailsViewFactory, and onCreate only inflates the layout with a toolbar.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import notificationdetails.NotificationDetailsView
import app.util.AppUtils
import app.ui5.LazyBindingsBase
import app.ui5.NotificationDetailsViewFactory as NotificationDetailsInitializers

class NotificationDetailsActivity : LazyBindingsBase(), NotificationDetailsView {

    /**
     * Nothing is built until the first read, and in NONE mode that read has to be on the main
     * thread.
     */
    val title = lazy(LazyThreadSafetyMode.NONE, NotificationDetailsInitializers(this, 0))
    val date = lazy(LazyThreadSafetyMode.NONE, NotificationDetailsInitializers(this, 1))
    val body = lazy(LazyThreadSafetyMode.NONE, NotificationDetailsInitializers(this, 2))
    val image = lazy(LazyThreadSafetyMode.NONE, NotificationDetailsInitializers(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.notification_details)
    }
    companion object { @JvmField val INITIAL_STATE = 0 }
}
