/*
 * Prepares an HTTP client builder at construction, giving it its own single-thread IO executor, a
 * new-thread scheduler and a fresh connection pool. It also keeps a logger, a set of pending
 * connection attempts, the current connection and started/stopped flags for use by other code.
 */
package app.transport

import executors.ExecutorScheduler
import http.HttpClientBuilder
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.function.Supplier
import logging.Logger
import okhttp3.ConnectionPool
import reactive.Clock
import reactive.Clock as TaskScheduler
import schedulers.Schedulers

class NetworkClientConfigurator(
        val builder: HttpClientBuilder,
        val scheduler: TaskScheduler,
        val ioScheduler: Clock,
        @JvmField val connectionPool: Supplier<*>,
        @JvmField val config: ConnectionListener
) {

    @JvmField val logger = Logger.forClass(NetworkClientConfigurator::class.java)

    @JvmField val pendingCalls = HashSet<ConnectionAttempt>()
    @JvmField var listener: ManagedConnection? = null
    @JvmField var started: Boolean = false
    @JvmField var stopped: Boolean = false

    init {
        // The thread is a daemon, so it does not keep the process alive. These assignments replace
        // the builder's schedulers and pool rather than using the constructor's scheduler
        // arguments.
        builder.ioScheduler = ExecutorScheduler(Executors.newSingleThreadExecutor { r -> Thread(r).apply { isDaemon = true } }, 0)
        builder.scheduler = Schedulers.newThread
        builder.connectionPool = ConnectionPool()
    }

}
