/*
 * Keeps four untyped slots whose roles depend on the constructor used, and only loadStream gives
 * them behavior. loadStream reads key as the StreamSource stored by the (StreamSource, name)
 * constructor and builds a stream from it. The ExecutorService constructor puts a serial executor
 * over the given service in values, a dispatcher for that executor in context and a main-looper
 * Handler in key. The other constructors store components, callbacks or empty streams, with a map
 * or list in context.
 */
package app.tasks3

import android.os.Handler
import android.os.Looper
import async.AsyncFactory
import app.dispatch5.AppComponents
import functions.SourceFunction
import java.util.concurrent.ExecutorService
import java.util.function.Consumer
import logging.Logger2
import mainthread.MainThreadExecutor
import mapping.OwnerFunction
import app.navigation.PassengerNavigator
import operators.OuterStream
import app.reactive.stream.StreamOperator
import app.flowops.WrappedStream
import app.mapview.MapContainerView
import app.ride.polling.PollingController
import reactive.ActivityObservable as Stream
import serial.SerialExecutor
import sources.StreamSource
import app.streams.Stream2

/**
 * Four loosely typed slots whose meaning depends on the constructor used: an annotation
 * array-argument visitor, a lock-guarded task runner, a fling velocity helper and others.
 */
open class AnnotationArgsVisitor {
    @JvmField
    val values: Any?
    @JvmField
    var context: Any? = null
    @JvmField
    var key: Any? = null
    @JvmField
    var container: Any? = null

    /**
     * Stores the four slots exactly as they are given.
     */
    constructor(values: Any?, context: Any?, key: Any?, container: Any?) {
        this.values = values
        this.context = context
        this.key = key
        this.container = container
    }

    /**
     * Copies baseList so the caller's list is left unchanged, then appends a new PollingController
     * as the last task.
     */
    constructor(appComponent: AppComponents, appSettings: List<*>, frontend: PassengerNavigator, baseList: ArrayList<*>) {
        this.values = appComponent
        this.context = appSettings
        this.key = frontend
        val finalTasks = java.util.ArrayList<Any?>(baseList)
        finalTasks.add(PollingController())
        this.container = finalTasks
    }

    /**
     * context starts as an empty map, and the callback, action and view fill the other slots.
     */
    constructor(callback: Consumer<*>, action: Runnable, callbackOptions: MapContainerView) {
        this.context = HashMap<Any?, Any?>()
        this.values = callback
        this.key = action
        this.container = callbackOptions
    }

    constructor() {
        this.values = Logger2.forClass(AnnotationArgsVisitor::class.java)
        this.context = HashMap<Any?, Any?>()
        this.key = Stream2<Any?>()
        this.container = Stream2<Any?>()
    }

    /**
     * container stays null on this path.
     */
    constructor(source: StreamSource, name: String) {
        this.values = Logger2.forClass(javaClass)
        this.key = source
        this.context = name
    }

    constructor(service: ExecutorService) {
        this.key = Handler(Looper.getMainLooper())
        this.container = MainThreadExecutor(this)
        // The serial executor wraps the given service with a limit of 1.
        val executor = SerialExecutor(service, 1)
        this.values = executor
        this.context = AsyncFactory.dispatcherFor(executor)
    }

    /**
     * Needs key to be a StreamSource. It loads an array from the source's client with the source's
     * parameter, maps it through SourceFunction, flat-maps each result with OwnerFunction without
     * a concurrency limit (Int.MAX_VALUE) and wraps the merged stream.
     */
    fun loadStream(): Stream {
        val source = this.key as StreamSource
        val stream = Stream.fromArray(source.client.load(), source.parameter)
        val mapper = SourceFunction(source, 22)
        val merged = com.bumptech.glide.d_2.p(StreamOperator(stream, mapper, 5))
            .flatMap(OwnerFunction(this, 2), Int.MAX_VALUE)
        return com.bumptech.glide.d_2.p(OuterStream(WrappedStream(merged)))
    }

}
