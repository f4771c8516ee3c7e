/*
 * Holds the passenger application together with an activity observable, and adds no behavior of
 * its own.
 */
package app.data2

import com.lanviren.taxi.customer.application.PassengerApp
import reactive.ActivityObservable

class AppActivityScope(
    val app: PassengerApp,
    val activityObservable: ActivityObservable
)
