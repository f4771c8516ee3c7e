package app.stream

import app.api.OrderDetails
import app.order3.CreateOrderStream
import app.presenters.MainScreenPresenter
import java.util.ArrayList

// Kind branches of DispatchRunnable that no compiling code constructs; kept verbatim, out of the build.
// Kind 2 is built only in OrderEventHandler (kind 4, RECREATE_ORDER) from a TripFragment's recreatedOrder,
// and TripFragment is never constructed (it stays out); the branch reads MainScreenPresenter members
// (addressList, orderStream, services.orderService, startProfileFlow) that this version doesn't have.
object DispatchRunnableUnreachedCopies {
    // kind 2
            2 -> {
                val presenter = first as MainScreenPresenter
                val order = second as OrderDetails
                val addresses = presenter.addressList
                val stream = presenter.orderStream
                // The old stream is stopped before the addresses are cleared and a new stream
                // starts on the same list.
                stream?.stop()
                if (addresses != null) {
                    val items = addresses.items as ArrayList<*>
                    // Items are removed from the end until none remain. Each removeAt must shrink
                    // items, or the loop never ends.
                    while (items.size > 0) {
                        addresses.removeAt(items.size - 1)
                    }
                }
                // Elapsed time is reset before the new stream starts with this order.
                order.elapsedTime = 0L
                val services = presenter.services
                val orderService = services.orderService
                val newStream = CreateOrderStream(addresses, orderService)
                presenter.orderStream = newStream
                newStream.start(order)
                // The profile flow starts only after the new stream is running.
                presenter.startProfileFlow()
            }
}
