package app.transport

import functions.Callback
import executors.ExecutorScheduler
import http.HttpClientBuilder
import java.util.HashSet
import java.util.concurrent.Executors
import logging.Logger
import okhttp3.ConnectionPool
import reactive.Clock
import reactive.Clock as TaskScheduler
import schedulers.Schedulers

class NetworkClientConfigurator(
        val builder: HttpClientBuilder,
        val scheduler: TaskScheduler,
        val ioScheduler: Clock,
        val valueSupplier: Callback<*, *>,
        val config: TransportConfig
) {

    val logger = Logger.forClass(NetworkClientConfigurator::class.java)

    val pendingCalls = HashSet<Any>()
    var listener: ManagedConnection? = null
    var started: Boolean = false
    var stopped: Boolean = false

    /**
     * Each configurator installs its own single-thread executor, so IO work on this builder runs
     * one task at a time, in submission order, and gets a fresh connection pool.
     */
    init {
        builder.ioScheduler = ExecutorScheduler(Executors.newSingleThreadExecutor(), 0)
        builder.scheduler = Schedulers.newThread
        builder.connectionPool = ConnectionPool()
    }

}
