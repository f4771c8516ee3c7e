package app.dispatch6

import app.connectivity.NetworkMonitor
import app.dispatch5.SystemChangeType
import app.message.Ping
import app.processor.Processor

// Moved out of DelegatingAdapter so that the message classes, which need only its writing side, don't wait on
// the processor's whole graph.
fun DelegatingAdapter.handleSystemChange(change: SystemChangeType) {
    val processor = target as Processor
    val session = processor.session
    val logger = processor.log
    logger.info("System configuration changed. Change = $change")
    // A date or time change marks time sync as invalid and pings both the clock and the
    // session with the new current time.
    if (change == SystemChangeType.DATE_TIME) {
        processor.timeSync.validity.onNext(false)
        processor.clock.send(Ping(System.currentTimeMillis()))
        session.post(Ping(System.currentTimeMillis()))
    }
    // Ordinal 0 reapplies the current configuration to the formatter, ordinal 4 drops its cached text
    when (change.ordinal) {
        0 -> session.formatter.update(session.configSource.current())
        4 -> session.formatter.cachedText = null
    }
    processor.changes.onNext(change)
    // A copy is iterated so handlers can change the map during the callback. Released handlers
    // are skipped.
    for (handler in ArrayList(processor.handlers.values)) {
        if (!handler.released) {
            handler.onSystemChange(change)
        }
    }
    if (change == SystemChangeType.NETWORK_CONNECTION_CHANGED) {
        // On connect, the transport is reopened only if the link is enabled. The method then
        // returns. A disconnect does nothing more.
        if ((processor.statusSource() as NetworkMonitor).isConnected()) {
            logger.info("Network connected. Try Connect")
            val link = processor.link
            if (link.enabled) {
                link.transport.open()
            }
            processor.connectionManager().connect()
            return
        }
    } else if (change == SystemChangeType.TIME_FORMAT) {
        val timeFormat = (processor.statusSource() as NetworkMonitor).timeFormat()
        val formatter = session.formatter
        // Clearing the cached text makes the next formatting use the new time format.
        formatter.timeFormat = timeFormat
        formatter.cachedText = null
    }
}
