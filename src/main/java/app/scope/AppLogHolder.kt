/*
 * Holds the passenger application instance together with a logger created for this class.
 */
package app.scope

import com.lanviren.taxi.customer.application.PassengerApp
import logging.Logger2

class AppLogHolder(context: PassengerApp) {
    val app: PassengerApp = context
    val logger: Logger2 = Logger2.create(AppLogHolder::class.java)
}
