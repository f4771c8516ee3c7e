/*
 * Reacts to a system configuration change on the processor behind this adapter. It logs the
 * change, and for a date or time change pushes false to the sync state and pings over both the
 * connection and the location session. It then adjusts the formatter for some kinds, publishes the
 * change and hands it to each unfinished controller. A restored network resumes a connected
 * tracking link and reconnects the session; a time format change sets the formatter's unit.
 */
package app.dispatch6

import app.connectivity.NetworkMonitor
import app.dispatch5.SystemChangeType
import app.message.Ping
import app.processor.Processor
import controllers.LocationEvent

// Moved out of DelegatingAdapter so that the message classes, which need only its writing side, don't wait on
// the processor's whole graph.
fun DelegatingAdapter.handleSystemChange(change: SystemChangeType) {
    val processor = target as Processor
    val session = processor.locationService
    val logger = processor.log
    logger.info("System configuration changed. Change = $change")
    if (change == SystemChangeType.DATE_TIME) {
        processor.sharedBuffer.syncState.onNext(false)
        // With no open connection the safe call skips this ping, but the location session ping
        // below still goes out.
        processor.hub.reconnector.requests.connection?.send(Ping(System.currentTimeMillis()))
        session.send(LocationEvent(Ping(System.currentTimeMillis())))
    }
    // Ordinal 0 reapplies the current configuration to the formatter, ordinal 4 drops its cached text
    when (change.ordinal) {
        0 -> session.driverInfo.setProfile(session.sessionCache.getSession())
        4 -> session.driverInfo.serialNumber = null
    }
    processor.stateSubject.onNext(change)
    // Iterates a copy, so a handler that adds or removes controllers during onEvent doesn't break
    // the loop.
    for (handler in ArrayList(processor.controllers.values)) {
        if (!handler.finished) {
            handler.onEvent(change)
        }
    }
    if (change == SystemChangeType.NETWORK_CONNECTION_CHANGED) {
        if ((processor.configStore as NetworkMonitor).connected) {
            logger.info("Network connected. Try Connect")
            val link = processor.trackingController
            if (link.connected) {
                link.scheduler.suspend(false)
            }
            processor.userSession.connect()
            return
        }
    } else if (change == SystemChangeType.TIME_FORMAT) {
        val timeFormat = (processor.configStore as NetworkMonitor).timeFormat
        val formatter = session.driverInfo
        formatter.unit = timeFormat
        formatter.serialNumber = null
    }
}
