/*
 * Shows the pickup time picker as a modal screen. onCreate returns early if the activity is
 * already finishing; otherwise it sets the modal layout and binds the cancel and order-now buttons
 * through the base class. The six private views come from PickupTimeViewFactory slots 0 to 5. The
 * public binder fields wrap them lazily and do not match them by name: titleWidget wraps the
 * cancel button and cancelView wraps the title text, while timePicker binds to the activity
 * itself.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.util.AppUtils
import bottomsheet.Aggregator
import app.customer.ui.PickupTimeViewFactory
import vx.PickupTimeHost
import app.ui.binding.DateTimePickerBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget

class CustomerPickupTimeActivity : Aggregator(), PickupTimeHost {
    private val titleText by lazy(LazyThreadSafetyMode.NONE, PickupTimeViewFactory(this, 0))
    private val timePickerWheel by lazy(LazyThreadSafetyMode.NONE, PickupTimeViewFactory(this, 1))
    private val dayButton by lazy(LazyThreadSafetyMode.NONE, PickupTimeViewFactory(this, 2))
    private val cancelButton by lazy(LazyThreadSafetyMode.NONE, PickupTimeViewFactory(this, 3))
    private val scheduleButton by lazy(LazyThreadSafetyMode.NONE, PickupTimeViewFactory(this, 4))
    private val messageText by lazy(LazyThreadSafetyMode.NONE, PickupTimeViewFactory(this, 5))

    // The widgets FlowHandler's BookingState binds, read by ChatMapper kinds 4 to 9: the cancel
    // (EXIT), order-now (BOOK_NOW) and book (BOOK) buttons, the picker wheels, the comment hint
    // and the local time hint.
    @JvmField val titleWidget = lazy(LazyThreadSafetyMode.NONE) { TextWidget(cancelButton) }
    @JvmField val subtitleWidget = lazy(LazyThreadSafetyMode.NONE) { TextWidget(dayButton) }
    @JvmField val hintWidget = lazy(LazyThreadSafetyMode.NONE) { TextWidget(scheduleButton) }
    @JvmField val timePicker = lazy(LazyThreadSafetyMode.NONE) { DateTimePickerBinder(this) }
    @JvmField val confirmView = lazy(LazyThreadSafetyMode.NONE) { TextViewBinder(messageText) }
    @JvmField val cancelView = lazy(LazyThreadSafetyMode.NONE) { TextViewBinder(titleText) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        AppUtils.setModalContentView(this, R.layout.pickup_time)

        // scheduleButton gets no bindButton call here; it is reached only through hintWidget.
        bindButton(R.id.cancel)
        bindButton(R.id.order_now)
    }
}
