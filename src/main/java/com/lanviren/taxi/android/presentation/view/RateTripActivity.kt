/*
 * Runs the trip rating screen. It has fourteen fields, each a Lazies wrapper around
 * RateTripViewFactory given this activity and an index from 0 to 13. onCreate only inflates
 * rate_trip through ToolbarContent, and each field is built when it is first read.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import bottomsheet.ActivityPresenter
import com.itsmyride.passenger.R
import lazies.Lazies
import ratetrip.RateTripView
import toolbar.ToolbarContent
import app.ui5.RateTripViewFactory as RateTripInitializers

class RateTripActivity : ActivityPresenter(), RateTripView {

    /**
     * Indices don't follow declaration order (comment is 9, tipAmount is 1), and each index from 0
     * to 13 is used once, so a new field needs an index not already taken.
     */
    val rating = Lazies.create(RateTripInitializers(this, 0))
    val comment = Lazies.create(RateTripInitializers(this, 9))
    val driverName = Lazies.create(RateTripInitializers(this, 10))
    val driverPhoto = Lazies.create(RateTripInitializers(this, 11))
    val carInfo = Lazies.create(RateTripInitializers(this, 12))
    val tipOptions = Lazies.create(RateTripInitializers(this, 13))
    val tipAmount = Lazies.create(RateTripInitializers(this, 1))
    val submitButton = Lazies.create(RateTripInitializers(this, 2))
    val skipButton = Lazies.create(RateTripInitializers(this, 3))
    val fare = Lazies.create(RateTripInitializers(this, 4))
    val tripDate = Lazies.create(RateTripInitializers(this, 5))
    val pickupAddress = Lazies.create(RateTripInitializers(this, 6))
    val dropoffAddress = Lazies.create(RateTripInitializers(this, 7))
    val reasons = Lazies.create(RateTripInitializers(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarContent.set(this, R.layout.rate_trip)
    }
}
