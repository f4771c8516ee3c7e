/*
 * Keeps a reference to the passenger application and adds no behavior.
 */
package app.data2

import com.lanviren.taxi.customer.application.PassengerApp

class AppContextHolder(val app: PassengerApp)
