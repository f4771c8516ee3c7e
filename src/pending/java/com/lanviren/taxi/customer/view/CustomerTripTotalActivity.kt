package com.lanviren.taxi.customer.view

import android.os.Bundle
import bottomsheet.ActivityPresenter
import com.itsmyride.passenger.R
import contentview.ContentViewHelper
import app.customer.ui.TripTotalViewsFactory
import helpers.ActivityUtils
import app.trip.payment.PaymentScreenView

/**
 * Trip total screen. Every view is a lazy value, so nothing is created until it is read, whatever
 * the field order.
 */
class CustomerTripTotalActivity : ActivityPresenter(), PaymentScreenView {

    val totalHeaderController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 0))
    val totalFareController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 7))
    val totalDistanceController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 8))
    val totalTimeController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 9))
    val totalTipController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 10))
    val totalPaymentController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 11))
    val totalDiscountController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 12))
    val totalRideController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 1))
    val totalDoneController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 2))
    val totalShareController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 3))
    val totalReceiptController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 4))
    val totalFeedbackController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 5))
    val totalSupportController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the plain content view, with no toolbar, unlike the screens that call
        // setContentViewWithToolbar.
        ContentViewHelper.setContentView(this, R.layout.trip_total)
    }

}
