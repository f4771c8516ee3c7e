/*
 * Shows the notifications list. The page title, the list and a placeholder image and text are
 * main-thread lazies from NotificationsViewFactory, and onCreate only inflates notifications_list
 * with a toolbar.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import notifications.NotificationsView
import app.util.AppUtils
import app.ui5.LazyBindingsBase
import app.ui5.NotificationsViewFactory as NotificationsInitializers

class NotificationsActivity : LazyBindingsBase(), NotificationsView {

    /**
     * Each value is created on its first read; NONE mode takes no lock.
     */
    val pageTitle = lazy(LazyThreadSafetyMode.NONE, NotificationsInitializers(this, 0))
    val list = lazy(LazyThreadSafetyMode.NONE, NotificationsInitializers(this, 1))
    val placeholderImage = lazy(LazyThreadSafetyMode.NONE, NotificationsInitializers(this, 2))
    val placeholderText = lazy(LazyThreadSafetyMode.NONE, NotificationsInitializers(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.notifications_list)
    }
}
