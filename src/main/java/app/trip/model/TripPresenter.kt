package app.trip.model

import app.core.OrderRecord
import app.data2.MainThreadHandler
import app.data2.SettingsStore
import app.format.ValueFormatter
import appcontext.AppContextHolder
import fw.AddressFormatter

/**
 * The trip screen's presenter as the trip fragment makes it: the ride screen's presenter over the
 * screen's record (what the trip component's app part gives as its logger) and the main handler,
 * sharing through the application's context; it keeps the value and address formatters.
 */
class TripPresenter(logger: Any, handler: Any, @JvmField val formatter: ValueFormatter) :
    RideScreenPresenter(logger as OrderRecord, handler as MainThreadHandler, SettingsStore(AppContextHolder.context)) {
    @JvmField var addressFormatter: AddressFormatter? = null
}
