/*
 * Shows the trip total and payment screen. Thirteen public lazy fields wrap
 * `TripTotalViewsFactory` with indices 0 to 12, each index used once. `onCreate` only sets the
 * plain layout, so each view is resolved by the factory when its field is first read.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import bottomsheet.ActivityPresenter
import com.itsmyride.passenger.R
import contentview.ContentViewHelper
import app.customer.ui.TripTotalViewsFactory
import helpers.ActivityUtils
import app.trip.payment.PaymentScreenView

class CustomerTripTotalActivity : ActivityPresenter(), PaymentScreenView {

    /**
     * The index selects the view, not the field's place in this list: index 0 is first, but
     * indices 7 to 12 come before 1 to 6.
     */
    @JvmField val totalHeaderController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 0))
    @JvmField val totalFareController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 7))
    @JvmField val totalDistanceController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 8))
    @JvmField val totalTimeController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 9))
    @JvmField val totalTipController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 10))
    @JvmField val totalPaymentController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 11))
    @JvmField val totalDiscountController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 12))
    @JvmField val totalRideController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 1))
    @JvmField val totalDoneController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 2))
    @JvmField val totalShareController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 3))
    @JvmField val totalReceiptController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 4))
    @JvmField val totalFeedbackController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 5))
    @JvmField val totalSupportController = ActivityUtils.lazyValue(TripTotalViewsFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses `ContentViewHelper.setContentView`, the plain layout without the toolbar variant
        // the other list screens use.
        ContentViewHelper.setContentView(this, R.layout.trip_total)
    }

}
